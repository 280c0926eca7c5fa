// Stand-in for the Microsoft VM class com.ms.wfc.ui.GroupBox: a captioned frame around other controls.
package com.ms.wfc.ui;

public class GroupBox extends Control
{
}
