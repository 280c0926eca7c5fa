// Stand-in for the Microsoft VM class com.ms.wfc.ui.VScrollBar: a vertical scroll bar (WM_VSCROLL).
package com.ms.wfc.ui;

public class VScrollBar extends ScrollBar
{
}
