/*
 * Wraps a text box from UIFactory and sends every value read and write through an IGXEditPicture,
 * which is chosen from the picture string, the type code and whether the box has more than one
 * line. The full constructor works out a row count from the height. Two or more rows give a
 * scrolling text area; otherwise the box is a single-line text or password field. initialize then
 * sets the border, the width and the picture, and registers this object as mouse and focus
 * listener. The typed getters and setValue overloads delegate to the picture object, and the mouse
 * callbacks share the mouseIn flag so that a plain click selects the text.
 */
package com.genexus.ui;

import com.genexus.Application;
import com.genexus.GXTypeConstants;
import com.genexus.GXutil;
import com.genexus.PictureFormatter;
import com.genexus.PrivateUtilities;
import com.genexus.uifactory.IActionListener;
import com.genexus.uifactory.IComponent;
import com.genexus.uifactory.IFocusEvent;
import com.genexus.uifactory.IFocusListener;
import com.genexus.uifactory.IFont;
import com.genexus.uifactory.IMouseEvent;
import com.genexus.uifactory.IMouseListener;
import com.genexus.uifactory.IPasswordField;
import com.genexus.uifactory.ITextArea;
import com.genexus.uifactory.UIFactory;

import java.math.BigDecimal;
import java.text.ParseException;
import java.util.Date;

public class GXEdit implements GXComponent, IFocusListener, IMouseListener
{
	private ITextArea editBox;
	private int length;
	private int width;
	private int height;
	private int x;
	private int y;
	private String picture;
	private boolean isPwd;
	private int rows = 0;
	private String gxCursor;
	private IFont f;
	private boolean isSubfileComponent;
	private GXPanel _panel;
	private IGXEditPicture editPicture;
	private int style = 2;
	private int gxType;
	private boolean mouseIn = false;
	private boolean hasSign;

	private String helpId; //For GXHelp
	
	public GXEdit(int length, String picture, IFont f, int x, int y, int width, int height, GXPanel panel,
		boolean isPwd, int style, int gxType)
	{
		this(length, picture, f, x, y, width, height, panel, isPwd, style, gxType, true);
	}

	public GXEdit(int length, String picture, IFont f, int x, int y, int width, int height, GXPanel panel,
		boolean isPwd, int style, int gxType, boolean hasSign)
	{
		// Integer division: a height of 40 with a font height of 16 gives 2 rows and a text area,
		// while a height of 31 gives 1 row and a single-line field.
		rows = height / UIFactory.getFontHeight(f);
		this.f = f;
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
		this.isPwd = isPwd;
		this.picture = picture;
		this.gxType = gxType;
		this._panel = panel;
		this.style = style;
		this.hasSign = hasSign;
		// The picture wins when it is longer than the requested length: length 5 with an
		// 8-character picture gives length 8.
		if (this.picture.length() > length)
			length = this.picture.length();
		this.length = length;

		if (rows > 1)
		{
			createTextArea(f, x, y, width, height);
		}
		else
		{
			createTextField(isPwd);
		}
		initialize();
	}

	/**
	 * This constructor leaves the font, geometry, panel and row count at their defaults, so it
	 * always builds a single-line, non-password field, and hasSign stays false.
	 */
	public GXEdit(int length, String picture, int gxType)
	{
		this.length = length;
		this.picture = picture;
		this.gxType = gxType;
		createTextField(false);
		initialize();
	}
	
	/**
	 * Rebuilds a new edit from the same construction arguments and then carries over background,
	 * foreground and font; the current text is not copied.
	 */
	public Object copy() 
	{
		GXEdit aux = new GXEdit(length, picture, f, x, y, width, height, _panel, isPwd, style, gxType, hasSign);
		aux.getIComponent().setIBackground(editBox.getIBackground());
		aux.getIComponent().setIForeground(editBox.getIForeground());
		aux.getIComponent().setIFont(editBox.getIFont());
		return aux;		
	}
	public void doCopy(){}
	public void doPaste(){}
	public void doCut(){}

	public GXEdit(int length, String picture)
	{
		this(length, picture, 0);
	}

	private void createTextArea(IFont f, int x, int y, int width, int height)
	{
		// Columns come from width divided by font width; the fourth argument is 1 for LONGVARCHAR
		// and 3 for every other type.
		editBox =
			UIFactory.getTextArea(
				"",
				rows,
				width / UIFactory.getFontWidth(f),
				gxType != GXTypeConstants.LONGVARCHAR ? 3 : 1,
				_panel);
		editBox.setScrollbars(x, y, width, height);

	}

	private void createTextField(boolean isPwd)
	{
		if (isPwd)
		{
			editBox = UIFactory.getPasswordField(length);
		}
		else
		{
			editBox = UIFactory.getTextField(length);
		}

	}
	public void setIsPassword(int has)
	{
		editBox.setIsPassword(has);
	}
	public byte getIsPassword()
	{
		return editBox.getIsPassword();
	}
	/**
	 * Must run after editBox exists and after gxType, length, rows and hasSign are set, because
	 * setPicture passes all of them to the picture factory.
	 */
	private void initialize()
	{
		editBox.setBorderType(style);
		editBox.setGXWidth(width);

		setPicture(picture);

		editBox.addMouseListener(this);
		editBox.addFocusListener(this);
	}
	public void setAlignment(int horAlign)
	{
		editBox.setAlignment(horAlign);
	}

	public void setPicture(String picture)
	{
		try
		{			
			// An unsupported picture for this type prints a trace and ends the whole process with
			// a failure exit status. The old picture stops editing the box first.
			if (editPicture != null)
				editPicture.releasePicture();
			editPicture = GXEditPictureGeneric.getEditPicture(editBox, picture, gxType, length, rows > 1, hasSign);
		}
		catch (InvalidPictureValue e)
		{
			System.err.println(
				"Picture " + picture + " not supported for type " + gxType);
			PrivateUtilities.printTrace();
			System.exit(1);
		}
		this.picture = picture;
		// The stored length follows the picture object's own picture, which can differ from the
		// constructor's value.
		length = editPicture.getPicture().length();
	}

	public String getPicture()
	{
		return this.picture;
	}

	public String getText()
	{
		return editBox.getText();
	}

	public void setCaption(String a)
	{
		editBox.setText(a);
	}

	public IComponent getIComponent()
	{
		return editBox;
	}

	/**
	 * Focus formatting is reapplied only when the box owns focus, so setValue on an unfocused box
	 * leaves its selection alone.
	 */
	private void selectAllText()
	{
		if (editBox.isFocusOwner())
			gotFocus();
	}

	private void gotFocus()
	{
		if (editBox.isEnabled())
		{
			editPicture.formatOnFocusGained();
		}
	}
	public void focusGained(IFocusEvent e)
	{
		gotFocus();
	}

	/**
	 * focusLost does not call this; it only deselects, so leave-time formatting happens only when
	 * a caller invokes onFocusLost.
	 */
	public void onFocusLost()
	{
		editPicture.formatOnFocusLost();

	}

	public void focusLost(IFocusEvent e)
	{
		editBox.deselectAll();
	}

	/**
	 * Each of these numeric getters maps any exception to 0, so unparsable text reads the same as
	 * zero; getDecimalValue has no such guard.
	 */
	public byte getByteValue()
	{
		try
		{
			return editPicture.getByteValue();
		}
		catch (Exception e)
		{
			return 0;
		}
	}
	public short getShortValue()
	{
		try
		{
			return editPicture.getShortValue();
		}
		catch (Exception e)
		{
			return 0;
		}
	}
	public int getIntValue()
	{
		try
		{
			return editPicture.getIntValue();
		}
		catch (Exception e)
		{
			return 0;
		}
	}
	public long getLongValue()
	{
		try
		{
			return editPicture.getLongValue();
		}
		catch (Exception e)
		{
			return 0;
		}
	}
	public float getFloatValue()
	{
		try
		{
			return editPicture.getFloatValue();
		}
		catch (Exception e)
		{
			return 0;
		}
	}
	public double getDoubleValue()
	{
		try
		{
			return editPicture.getDoubleValue();
		}
		catch (Exception e)
		{
			return 0;
		}
	}
	public BigDecimal getDecimalValue()
	{
		return editPicture.getDecimalValue();
	}

	/**
	 * A ParseException from the picture becomes an InternalError, which is an Error and escapes
	 * ordinary Exception handlers.
	 */
	public String getStringValue()
	{
		try
		{
			return editPicture.getStringValue();
		}
		catch (ParseException e)
		{
			throw new InternalError();
		}
	}
	public Date getDateValue()
	{
		try
		{
			return editPicture.getDateValue();
		}
		catch (ParseException e)
		{
			throw new InternalError();
		}
	}
	public void setValue(long value)
	{
		editBox.setText(editPicture.getValueString(value));		
		selectAllText();
	}
	public void setValue(double value)
	{
		editBox.setText(editPicture.getValueString(value));
		selectAllText();
	}
	public void setValue(BigDecimal value)
	{
		editBox.setText(editPicture.getValueString(value));		
		selectAllText();
	}
	public void setValue(Date value)
	{
		editBox.setText(editPicture.getValueString(value));
		selectAllText();
	}
	public void setValue(String value)
	{
		editBox.setText(editPicture.getValueString(value));
		selectAllText();
	}

	public void setIsSubfile(boolean a)
	{
		isSubfileComponent = a;
	}

	/**
	 * Decides whether a key should move focus out of the box. A hidden box or any selected text
	 * gives true, and vertical and page keys give false. Right gives true only with the caret at
	 * the end of the text. Left gives true only when everything left of the caret is blank:
	 * caption "  12" with caret 2 leaves "  ", which trims to empty, so the result is true.
	 */
	public boolean getWillLost(int keyCode)
	{
		if (!editBox.isVisible())
			return true;
		if (editBox.getSelectedText().length() > 0)
		{
			return true;
		}
		else
		{
			if (UIFactory
				.getKeyCodes()
				.isDown(keyCode)
				|| UIFactory.getKeyCodes().isPageDown(keyCode)
				|| UIFactory.getKeyCodes().isPageUp(keyCode)
				|| UIFactory.getKeyCodes().isUp(keyCode))
				return false;
			if (UIFactory.getKeyCodes().isRight(keyCode))
				return (editBox.getSelectedText().length() > 0)
					|| (editBox.getCaretPosition() == getCaption().length());
			if (UIFactory.getKeyCodes().isLeft(keyCode))
				return GXutil.left(getCaption(), getCaretPosition()).trim().length() == 0;
		}
		return false;
	}

	public int getCaretPosition()
	{
		return editBox.getCaretPosition();
	}

	public void Clear()
	{

	}

	public String getCaption()
	{
		return editBox.getText();
	}

	public void selectAll()
	{
		editBox.selectAllLeft();
	}

	public void addActionListener(IActionListener a)
	{
		editBox.addActionListener(a);
	}

	public void addFocusListener(IFocusListener a)
	{
		editBox.addFocusListener(a);
	}

	public void addMouseListener(IMouseListener a)
	{
		editBox.addMouseListener(a);
	}

	
	public void setFixedLength(boolean a)
	{
		editPicture.setFixedLength(a);
	}

	public void setColumns(int gxWidth)
	{
		editBox.setColumns(gxWidth);
	}
	
	/**
	 * Only valid when the box was created as a password field; any other box makes the cast throw
	 * ClassCastException.
	 */
	public void setPasswordChar(char a)
	{
		((IPasswordField) editBox).setEchoChar(a);
	}

	public String getGXCursor()
	{
		return this.gxCursor;
	}

	public void setGXCursor(String gxcursor)
	{
		this.gxCursor = gxcursor;
	}
	
	/**
	 * Only DATE and DATETIME are checked: empty date text passes, and otherwise the text must
	 * parse with the picture object's picture.
	 */
	public boolean isValid()
	{
		if (gxType == GXTypeConstants.DATE ||
			gxType == GXTypeConstants.DATETIME)
		{
			return PictureFormatter.isDateEmpty(editBox.getText()) 
				|| Application.getClientLocalUtil().dateOk1(editBox.getText(), this.editPicture.getPicture()) != null;
		}
		return true;

	}

	/* (non-Javadoc)
	 * @see com.genexus.uifactory.IMouseListener#mouseClicked(com.genexus.uifactory.IMouseEvent)
	 */
	public void mouseClicked(IMouseEvent evt)
	{
		// mouseIn is true from entry until a click or an exit, and equal selection bounds mean
		// nothing is selected, so only a plain click inside the box selects the text.
		if (mouseIn && editBox.getSelectionStart() == editBox.getSelectionEnd())
		{
			selectAll();
		}
		mouseIn = false;
	}

	/* (non-Javadoc)
	 * @see com.genexus.uifactory.IMouseListener#mouseEntered(com.genexus.uifactory.IMouseEvent)
	 */
	public void mouseEntered(IMouseEvent evt)
	{
		mouseIn = true;
	}

	/* (non-Javadoc)
	 * @see com.genexus.uifactory.IMouseListener#mouseExited(com.genexus.uifactory.IMouseEvent)
	 */
	public void mouseExited(IMouseEvent evt)
	{
		mouseIn = false;
		
	}

	/* (non-Javadoc)
	 * @see com.genexus.uifactory.IMouseListener#mousePressed(com.genexus.uifactory.IMouseEvent)
	 */
	public void mousePressed(IMouseEvent evt)
	{
	}

	/* (non-Javadoc)
	 * @see com.genexus.uifactory.IMouseListener#mouseReleased(com.genexus.uifactory.IMouseEvent)
	 */
	public void mouseReleased(IMouseEvent evt)
	{
	}

	public void setHelpId(String helpId)
	{
		this.helpId = helpId;
	}
	
	public String getHelpId()
	{
		return helpId;
	}


}
