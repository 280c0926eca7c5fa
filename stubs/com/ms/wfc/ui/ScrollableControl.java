// Stand-in for the Microsoft VM class com.ms.wfc.ui.ScrollableControl: a control that could scroll its children; nothing scrolls here.
package com.ms.wfc.ui;

public class ScrollableControl extends Control
{
}
