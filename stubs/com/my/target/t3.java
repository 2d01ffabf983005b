// Stand-in for the myTarget SDK's com.my.target.t3 (an ad request's parameters).
package com.my.target;

public class t3 {
}
