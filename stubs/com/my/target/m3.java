// Stand-in for the myTarget SDK's com.my.target.m3 (an instream audio ad section).
package com.my.target;

public class m3 extends t {
}
