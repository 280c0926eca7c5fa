/*
 * Implements the edit behaviour for free pictures, whose masks are built only from '!', 'X', '#',
 * '9' and 'Z'. The constructor registers the object as a key listener on the edit box. Unless the
 * field is a multi-line LONGVARCHAR, it also registers as a text-changed listener and right-aligns
 * numeric masks. Each typed key then passes through keyCharTyped, which consumes keys when the box
 * is disabled or full, limits '9' and 'Z' positions to digits and one minus sign, and uppercases
 * at '!' positions. Focus changes pad or trim the text, and releasePicture detaches both
 * listeners.
 */
package com.genexus.ui;

import com.genexus.GXTypeConstants;
import com.genexus.GXutil;
import com.genexus.PrivateUtilities;
import com.genexus.uifactory.IGXKeyListener;
import com.genexus.uifactory.IKeyEvent;
import com.genexus.uifactory.ITextArea;
import com.genexus.uifactory.ITextChangedListener;
import com.genexus.uifactory.UIFactory;

import java.math.BigDecimal;
import java.text.ParseException;
import java.util.Date;

class GXEditPictureFree extends GXEditPictureGeneric implements IGXEditPicture, IGXKeyListener, ITextChangedListener
{
	private boolean isNumber = false;
	private int length;
	public GXEditPictureFree(ITextArea edit , String picture, int gxType, boolean multiLine, int length)
	{
		super(edit, picture, gxType, multiLine);
		this.length = length;
		edit.addGXKeyListener(this);
		if (gxType != GXTypeConstants.LONGVARCHAR || !multiLine)
		{
			edit.addTextChangedListener(this);
			isNumber = isNumericPicture(picture);
			edit.setAlignment(isNumber ? 1 : 0 );
		}
	}
	/**
	 * When outOfBounds reports the box as full, text longer than length is cut back to it, so with
	 * length 5 the text "abcdef" becomes "abcde".
	 */
	public void onTextChanged(Object sender)
	{
		if (outOfBounds(length))
			if (editBox.getText().length() >  length)
				editBox.setText(editBox.getText().substring(0,length));
	}
	/**
	 * Numeric text is first aligned and zero-padded to the picture, then passed through the same
	 * length cut as a text change.
	 */
	public void formatOnFocusLost()
	{
		if(isNumber)
		{
			editBox.setText(alignAndPad(editBox.getText(), '0' ));
		}
		onTextChanged(editBox);
	}
	/**
	 * Undoes the focus-lost formatting so the user edits bare text: numbers lose their leading
	 * blanks and character types lose trailing blanks.
	 */
	public void formatOnFocusGained()
	{
		if(isNumber)
		{
			editBox.setText(alignLeft(editBox.getText()));
		}
		if (GXTypeConstants.isCharacter(gxType))
			editBox.setText(GXutil.rtrim(editBox.getText()));
		if (!multiLine)
			editBox.selectAllLeft();
		else
			editBox.setCaretPosition(0); // Selectall not align left, for multiline, need to do this way.
	}

	/**
	 * Overwrites the character at pos, or appends when pos is at or past the end, then puts the
	 * caret just after it.
	 */
	protected void put(char ch, int pos)	// This method put a char without selection
	{
		String txt = editBox.getText();
		StringBuffer sBuff = new StringBuffer(txt);
		if(pos < txt.length())
		{
			sBuff.setCharAt(pos, ch);
		}
		else
		{
			sBuff.append(ch);
		}
		editBox.setText(sBuff.toString());
		editBox.setCaretPosition(pos+1);
	}
	public void awtKeyPressed(IKeyEvent e)
	{
		// When the whole text is selected, typing a letter or digit empties the box first so the
		// key replaces the contents.
		if (editBox.isEnabled() && Character.isLetterOrDigit(e.getKeyChar()) )
		{
			clearTextOnType(editBox);
		}
		if(!editBox.isEnabled() || outOfBounds(length))
		{
			int k = e.getKeyCode();
			if(!isSpecialKey(e.getKeyCode(), e.getKeyChar()))
				if (UIFactory.getKeyCodes().isLeft(k) && UIFactory.getKeyCodes().isRight(k))
					e.consume();
		}
	}
	/**
	 * Insert toggles the shared insert mode that keyCharTyped and outOfBounds read, and a disabled
	 * box swallows Delete and Backspace.
	 */
	public void keySpecialTyped(IKeyEvent e, int k)
	{
		e.filterAltGr();
		if(UIFactory.getKeyCodes().isInsert(e.getKeyCode()))
		{
			toggleInsertMode();
		}
		if(!editBox.isEnabled() && (UIFactory.getKeyCodes().isDelete(e.getKeyCode()) || UIFactory.getKeyCodes().isBackSpace(e.getKeyCode())))
			e.consume();
	}

	public void keyCharTyped(IKeyEvent e, char ch)
	{
		String txt;
		int pos;
		// Delete and Backspace on a disabled box are rejected before AltGr filtering, so they
		// never reach the checks below.
		if(!editBox.isEnabled() && (UIFactory.getKeyCodes().isDelete(e.getKeyCode()) || UIFactory.getKeyCodes().isBackSpace(e.getKeyCode())))
		{
			e.consume();
			return;
		}
		e.filterAltGr();
		if(!editBox.isEnabled() || outOfBounds(length))
		{
			e.consume();
			return;
		}
		if (editBox.isEnabled() && Character.isLetterOrDigit(e.getKeyChar()) )
			clearTextOnType(editBox);

		txt = editBox.getText();
		pos = editBox.getCaretPosition();
		// numeric mask position
		if (pos < picture.length() && (picture.charAt(pos) == '9' || picture.charAt(pos) == 'Z'))
		{
			// A digit position accepts any digit, and a minus sign only while the text has none
			// yet.
			if( !Character.isDigit(ch) && !(ch == '-' && !in(txt,'-')))
			{
				e.consume();
				return;
			}
			else
			{
				if(ch == '-')
				{
					StringBuffer buff;

					buff = new StringBuffer(txt);
					// A leading blank left by right alignment is turned into the sign, otherwise
					// the sign is prepended, so the minus always sits at the front whatever the
					// caret position.
					if(buff.length() > 0 && buff.charAt(0) == ' ')
					{
						// If pos 0 content is ' ' change it to '-'
						buff.setCharAt(0,'-');
					}
					else
					{
						buff = new StringBuffer('-' + txt);
					}
					editBox.setText(buff.toString());
					// getText trims numeric types, so the caret lands after the last non-blank
					// character.
					editBox.setCaretPosition(PrivateUtilities.trimSpaces(getText()).length());
					e.consume();
				}
				else
				{
					// Consumed so no digit can be typed in front of a leading minus sign.
					if(txt.length() > 0 && txt.charAt(0) == '-' && pos == 0)
					{
						e.consume();
						return;
					}
					else
					{
						// In overwrite mode the character is placed by put and the event is
						// consumed so it is not inserted a second time; in insert mode the key is
						// left to the edit box.
						if (!getInsertMode())
						{
							put(e.getKeyChar(), editBox.getCaretPosition());
							e.consume();
						}
					}
				}
			}
		}
		else
		{
			// uppercase mask position
			if(pos < picture.length() && picture.charAt(pos) == '!')
			{
				editBox.toUpperCase(e);
			}
		}
	}
	/**
	 * Numeric types are trimmed so the alignment blanks added by alignAndPad do not reach the
	 * value getters.
	 */
	protected String getText( )
	{
		if(gxType == GXTypeConstants.NUMERIC )
			return editBox.getText().trim();
		else
			return editBox.getText();
	}
	public Date getDateValue()
		throws ParseException		{
		throw new ParseException("Can't get a Date value from free picture field", 0);
	}
	public String getValueString(long val)
	{
		String valstr = Long.toString(val);
		valstr = GXutil.left(valstr, picture.length());
		return valstr;
	}
	/**
	 * The cast truncates toward zero, so 12.9 gives "12" and -12.9 gives "-12".
	 */
	public String getValueString(double val)
	{
		return (getValueString((long)val));
	}
	public String getValueString(BigDecimal val)
	{
		// Rounds to a whole number with ties away from zero, so 2.5 gives "3" and -2.5 gives "-3".
		return getValueString(val.setScale(0, BigDecimal.ROUND_HALF_UP).longValue());
	}
	public String getValueString(Date val)
	{
		return null;
	}
	/**
	 * Only when the mask has a '!': characters at '!' positions are uppercased and the result is
	 * cut to the shorter of value and picture, so mask "!XX" with "abcd" gives "Abc". Without '!'
	 * the value is returned unchanged.
	 */
	public String getValueString(String val)
	{
		if(picture.indexOf('!') >= 0)
		{
			int len1 = val.length();
			int len2 = picture.length();
			StringBuffer buff = new StringBuffer(len1);

			for(int i=0; i< len1 && i< len2; i++)
			{
				if (picture.charAt(i) == '!')
					buff.append(Character.toUpperCase(val.charAt(i)));
				else
					buff.append(val.charAt(i));
			}
			val = buff.toString();
		}
		return val;
	}
	public void releasePicture()
	{
		editBox.removeGXKeyListener(this);
		editBox.removeTextChangedListener(this);
	}
}
