// Stand-in for the myTarget SDK's com.my.target.m (a load error).
package com.my.target;

public class m {
}
