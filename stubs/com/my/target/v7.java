// Stand-in for the myTarget SDK's com.my.target.v7 (an app-wall ad section).
package com.my.target;

public class v7 extends t {
}
