/*
 * Edits a value in fixed-position mask style, using a GXPictureFix built from the picture for the
 * empty mask, the position mapping, character checks and formatting. As key listener, keyPressed
 * handles Delete, Backspace and blocked keys, keyTyped swallows every typed character, and
 * keyReleased writes each accepted character into its mask slot. Focus loss zero-pads numeric text
 * or widens a short year to four digits. The getValueString overloads turn values into mask text
 * and getDateValue parses it back, using the last date set. releasePicture detaches the key
 * listener.
 */
package com.genexus.ui;

import com.genexus.Application;
import com.genexus.GXPicture;
import com.genexus.GXPictureFix;
import com.genexus.GXTypeConstants;
import com.genexus.GXutil;
import com.genexus.PictureFormatter;
import com.genexus.PrivateUtilities;
import com.genexus.platform.NativeFunctions;
import com.genexus.uifactory.IKeyEvent;
import com.genexus.uifactory.IKeyListener;
import com.genexus.uifactory.ITextArea;
import com.genexus.uifactory.UIFactory;

import java.math.BigDecimal;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

class GXEditPictureFixed extends GXEditPictureGeneric implements IGXEditPicture, IKeyListener
{
	private GXPictureFix gx;
	private int length;
	private DateFormat dateFormatter;
	private java.util.Date dateSet;
	private StringBuffer masked;

	public GXEditPictureFixed(ITextArea box, String picture, int gxType)
	{
		super(box, picture, gxType, false);
		length = picture.length();
		gx = new GXPictureFix(picture, picture.length());
		box.setText(gx.nullMask());
		// Numeric boxes get alignment 1 and every other type gets 0.
		if (gxType == GXTypeConstants.NUMERIC)
		{
			box.setAlignment(1);
		}
		else
		{
			box.setAlignment(0);
		}

		box.addKeyListener(this);
		if (GXTypeConstants.isJavaDate(gxType))
		{
			// Built only for Java date types, from the client locale's conversion of the picture,
			// and non-lenient.
			dateFormatter = new SimpleDateFormat(Application.getClientLocalUtil().pictureToDateFormat(picture));
			dateFormatter.setTimeZone(GXutil.defaultTimeZone);
			dateFormatter.setLenient(false);
		}
	}

	public void formatOnFocusLost()
	{
		if (GXTypeConstants.isJavaDate(gxType))
		{ 
			if (Application.getClientLocalUtil().dateOk(editBox.getText()))
			{
				setCorrectYear();
			}			
		}
		else if (GXTypeConstants.NUMERIC == gxType)
		{
			// Removes separators, left-pads with "0" to the count of numeric picture characters
			// and reformats: digits "12" with a count of 5 become "00012" before gx.format.
			editBox.setText(gx.format(GXutil.padl(getNumericText(), numericLength(), "0")));
		}		
	}

	public void formatOnFocusGained()
	{
		editBox.selectAllLeft();
	}
	
	/**
	 * Always false here, so keyReleased overwrites in place and setText writes the masked text
	 * without reformatting.
	 */
	protected boolean getInsertMode()
	{
		return false;
	}
	
	private void setCorrectYear()
	{
		// Acts only when the picture has "9999" at offsets 6 to 9, as in "99/99/9999". Text of
		// only separators, or a year that already has four characters, is left as is. Otherwise a
		// short year such as "24" is replaced by the locale's getYear result.
		if (picture.length() >= (6 + 4) && picture.substring(6, 6 + 4).equals("9999"))
		{
			String text = editBox.getText();
			String trimmedText = PrivateUtilities.trimSpaces(text);
			if (trimmedText.equals("--") || trimmedText.equals("//"))
				return;
			String ano = PrivateUtilities.trimSpaces(text.substring(6, 6 + 4));
			if (ano.length() == 4)
			{
				return;
			}
			ano = Application.getClientLocalUtil().getYear(ano);
			editBox.setText(
				text.substring(0, 6)
					+ ano
					+ text.substring(6 + 4));
		}
	}

	private void blankSelectedText()
	{
		int selStart = editBox.getSelectionStart();
		// gx.space blanks the selected span, and the caret goes to the position gx.getPos maps the
		// old selection start to.
		String newValue = gx.space(editBox.getText(), editBox.getSelectionStart(), editBox.getSelectionEnd());
		editBox.setText(newValue);
		editBox.setCaretPosition(gx.getPos(selStart));
	}
	
	protected String getText ()
	{		
		if (gxType == GXTypeConstants.NUMERIC)
			return getNumericText();
		else
			return editBox.getText();
	}
			
	/**
	 * Walks the text by the picture's indexes, so the text must be no longer than the picture.
	 * All-blank input yields "0".
	 */
	private String getNumericText()
	{
		StringBuffer buffer = new StringBuffer();
		String text = editBox.getText(); 
		for (int i = 0; i<text.length(); ++i)
		{
			if (!GXPicture.isSeparator(picture.charAt(i)))
				buffer.append(text.charAt(i));
		}
		if (buffer.toString().trim().length() == 0)
			return "0";
		return PrivateUtilities.trimSpaces(buffer.toString());
	}
	
	private void setText()
	{
		if (!getInsertMode()) // overtype
			editBox.setText(masked.toString());
		else
			editBox.setText(gx.format(masked.toString()));
	}
	
	public void keyPressed(IKeyEvent e)
	{
		// The steps run in order: disabled deletes, special keys, deleting a selection, Backspace
		// at position 0, keys past the end, then single-character Backspace and Delete.
		if (!editBox.isEnabled() && (UIFactory.getKeyCodes().isDelete(e.getKeyCode()) || UIFactory.getKeyCodes().isBackSpace(e.getKeyCode())))
		{
			e.consume();
			return;
		}

		// Acept Them (code has no separators)
		if (UIFactory.getKeyCodes().isSpecialKey(e.getKeyCode()))
		{
			if (UIFactory.getKeyCodes().isInsert(e.getKeyCode()))
			{
				toggleInsertMode();
			}
				
			return;
		}
		
		// Delete Mode
		boolean delete = UIFactory.getKeyCodes().isDelete(e.getKeyCode());
		boolean backspace = UIFactory.getKeyCodes().isBackSpace(e.getKeyCode());
		if (!editBox.getSelectedText().equals("") && (delete || backspace))
		{
			blankSelectedText();
			e.consume();
			return;
		}
		
		// Out of Bounds
		if (editBox.getCaretPosition() == 0 && backspace)
		{
			e.consume();
			return;
		}
		
		// Special keys have already returned above, so at or past the end only Enter gets through
		// unconsumed.
		if (editBox.getCaretPosition() >= length && !backspace)
		{
			if (UIFactory.getKeyCodes().isSpecialKey(e.getKeyCode()) || UIFactory.getKeyCodes().isEnter(e.getKeyCode()))
				{}
			else
			{
				e.consume();
				return;
			}
		}		
				
		if (backspace) // BackSpace, don't get getCaret.
		{			
			masked = new StringBuffer(editBox.getText());
			int pos = editBox.getCaretPosition();
			// getAnt gives the editable position before the caret, or -1 when there is none, in
			// which case nothing is blanked.
			int ant = gx.getAnt(pos - 1);
			if (ant != -1) 
				masked.setCharAt(ant, ' ');
			editBox.setText(gx.format(masked.toString()));
			if (gx.getAnt(ant - 1)>=0)
				editBox.setCaretPosition(ant);
			else
				editBox.setCaretPosition(gx.getAnt(ant));
			e.consume();
			return;
		}
		
		if (delete)
		{
			masked = new StringBuffer(editBox.getText());
			int caret = editBox.getCaretPosition();
			// When the caret maps to no editable position (-1), Delete does nothing.
			int pos = gx.getPos(caret);
			if (pos == -1)
			{
				e.consume();
				return;
			}
			masked.setCharAt(pos, ' ');
			editBox.setText(gx.format(masked.toString()));
			editBox.setCaretPosition(gx.getPos(caret));
			e.consume();
			return;
		}
		// Force consume on all keyPressed
		if (NativeFunctions.isMicrosoft() && !UIFactory.isWFC())
		{
			e.consume();
		}
	}
	
	public void keyTyped(IKeyEvent e)
	{		
		// The toolkit never inserts characters itself; they enter only through keyReleased.
		e.consume();
	}

	public void keyReleased(IKeyEvent e)
	{
		if (!editBox.isEnabled() 
			|| Character.getType(e.getKeyChar()) == Character.CONTROL
			|| UIFactory.getKeyCodes().isDelete(e.getKeyCode())
			|| UIFactory.getKeyCodes().isBackSpace(e.getKeyCode())
			|| UIFactory.getKeyCodes().isSpecialKey(e.getKeyCode()))
		{
			e.consume();
			return;
		}
		int pos = editBox.getSelectedText().equals("") ? editBox.getCaretPosition() : editBox.getSelectionStart();
		// A character is rejected when its position is past the mask or gx.isValid refuses it for
		// the mapped slot.
		if (pos >= length || !gx.isValid(e.getKeyChar(), gx.getPos(pos)))
		{
			e.consume();
			return;
		}
		if (!editBox.getSelectedText().equals(""))
			blankSelectedText();
		// Padding to the mask length keeps setCharAt within bounds.
		masked = new StringBuffer(GXutil.padr(editBox.getText(), length, " "));
		pos = gx.getPos(pos);		
		if (!getInsertMode())
		{
				masked.setCharAt(pos, gx.getCaret(e.getKeyChar(), pos, masked));
		}
		else
		{
				masked.insert(pos, gx.getCaret(e.getKeyChar(), pos, masked));
		}

		setText();
		// The caret moves to the next editable slot, or just past the written one when none
		// follows.
		if (gx.getPos(pos + 1) == -1)
			editBox.setCaretPosition(pos + 1);
		else
			editBox.setCaretPosition(gx.getPos(pos + 1));
		e.consume();

	}
	
	public Date getDateValue() throws ParseException
	{
		String sValue = editBox.getText();
		if (PictureFormatter.isDateEmpty(sValue))
			return GXutil.nullDate();
		String[] outputPic = new String[1];
		outputPic[0] = picture;
		// yearTo4Digits may rewrite both the text and outputPic[0], and uses the date last passed
		// to getValueString(Date).
		sValue = Application.getClientLocalUtil().yearTo4Digits( sValue, outputPic, dateSet, gxType );			  			
		Date d = Application.getClientLocalUtil().dateOk1(sValue, outputPic[0]);
		if (d != null)
		{
			// A time-only picture resets the date part of the parsed value.
			if (!PictureFormatter.isDateInPicture(picture) && PictureFormatter.isTimeInPicture(picture))
				return GXutil.resetDate(d);
			return d;
		}
		return GXutil.nullDate();
	}
	
	public void formatOnLostFocus()
	{
	}
	
	public String getValueString(long lValue)
	{
		// Zero shows as the empty mask. Other numbers are zero-padded (42 with 4 numeric slots
		// gives "0042"), or cut to length for non-numeric types.
		if (lValue != 0)
		{
			if (gxType == GXTypeConstants.NUMERIC)
				return gx.format(GXutil.padl(Long.toString(lValue), numericLength(), "0"));
			else
				return gx.format(GXutil.left(Long.toString(lValue), length));
		}
		else 
		{
			return gx.nullMask();
		}
	}
	
	private boolean inCharList(char c, char[] cl)
	{
		for (int i = 0; i<cl.length; ++i)
			if (cl[i] == c)
				return true;
		return false;
	}
	
	private int numericLength()
	{
		int res = 0;
		for (int i = 0; i<picture.length(); ++i)
			if (inCharList(picture.charAt(i), numericPictureChars))
				res += 1;
		return res;
	}
		
	public String getValueString(double dValue)
	{
		if (dValue != 0)
		{
			// Uses Double.toString cut to length, so 1.5 is formatted from "1.5".
			return gx.format(GXutil.left(Double.toString(dValue), length));
		}
		else 
		{
			return gx.nullMask();
		}
	}
	
	
	public String getValueString(BigDecimal dValue)
	{
		// longValue drops the fraction, so 12.9 shows as 12.
		return getValueString (dValue.longValue());
	}
	
	public String getValueString(java.util.Date dValue)
	{
		// Remembered for the year widening in getDateValue. Types other than date, datetime and 0
		// go through the locale's ttoc text instead.
		dateSet = dValue;
		if (gxType == GXTypeConstants.DATETIME ||
			gxType == GXTypeConstants.DATE ||
			gxType == 0)
		{
			if (dValue.equals(GXutil.nullDate()))
				return gx.nullMask();
			else
				return dateFormatter.format(dValue);	
		}
		else
			return getValueString (Application.getClientLocalUtil().ttoc(dValue));
	}
	
	public String getValueString(String sValue)
	{
		if (gxType == GXTypeConstants.LONGVARCHAR)
			return sValue;
		else
			return gx.format(sValue);
	}
		
	public void releasePicture()
	{
		// GXEdit.setPicture calls this before creating a new picture, so the old one stops editing
		// the box.
		editBox.removeKeyListener(this);
	}
}
