// Stand-in for the Microsoft VM class com.ms.wfc.ui.Panel: a plain container control.
package com.ms.wfc.ui;

public class Panel extends ScrollableControl
{
}
