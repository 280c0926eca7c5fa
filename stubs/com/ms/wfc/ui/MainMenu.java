// Stand-in for the Microsoft VM class com.ms.wfc.ui.MainMenu: a form's menu bar.
package com.ms.wfc.ui;

public class MainMenu extends Menu
{
}
