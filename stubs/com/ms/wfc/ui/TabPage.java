// Stand-in for the Microsoft VM class com.ms.wfc.ui.TabPage: a page of a TabControl; its text is the tab's caption.
package com.ms.wfc.ui;

public class TabPage extends Panel
{
}
