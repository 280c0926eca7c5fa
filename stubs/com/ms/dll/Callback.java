// Stand-in for the Microsoft VM class com.ms.dll.Callback (J/Direct): base of Java methods that native code calls back; no native code calls here.
package com.ms.dll;

public abstract class Callback
{
}
