// Stand-in for the myTarget SDK's com.my.target.r3 (an instream research section).
package com.my.target;

public class r3 extends t {
}
