/*
 * Declares a text area variant whose only addition is the character echoed in place of typed text.
 */
package com.genexus.uifactory;

public abstract interface IPasswordField extends ITextArea
{
	public abstract void setEchoChar(char echoChar);
}
