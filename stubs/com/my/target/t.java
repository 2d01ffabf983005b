// Stand-in for the myTarget SDK's com.my.target.t (a loaded ad section).
package com.my.target;

public class t {
}
