// Stand-in for the Microsoft VM class com.ms.wfc.ui.ListBox: a list box (items and selection in ListControl).
package com.ms.wfc.ui;

public class ListBox extends ListControl
{
}
