// Stand-in for the Microsoft VM class com.ms.wfc.ui.HScrollBar: a horizontal scroll bar (WM_HSCROLL).
package com.ms.wfc.ui;

public class HScrollBar extends ScrollBar
{
}
