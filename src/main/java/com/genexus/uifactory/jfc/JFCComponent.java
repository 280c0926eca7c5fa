package com.genexus.uifactory.jfc;

import com.genexus.uifactory.awt.AWTComponent;

import javax.swing.JComponent;

/**
 * Plain lightweight Swing component.
 */
public class JFCComponent extends JComponent implements AWTComponent
{
}
