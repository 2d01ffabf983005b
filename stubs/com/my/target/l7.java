// Stand-in for the myTarget SDK's com.my.target.l7 (a native ad section).
package com.my.target;

public class l7 extends t {
}
