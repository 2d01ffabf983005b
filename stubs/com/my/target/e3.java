// Stand-in for the myTarget SDK's com.my.target.e3 (an instream ad section).
package com.my.target;

public class e3 extends t {
}
