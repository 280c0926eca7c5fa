// Stand-in for the Microsoft VM class com.ms.wfc.core.Event: the base of event arguments.
package com.ms.wfc.core;

public class Event
{
}
