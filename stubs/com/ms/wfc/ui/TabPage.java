// Stand-in for the Microsoft VM class com.ms.wfc.ui.TabPage (added for the missing WFC classes: tab pages): a page of a TabControl; its text is the tab's caption.
package com.ms.wfc.ui;

public class TabPage extends Panel
{
}
