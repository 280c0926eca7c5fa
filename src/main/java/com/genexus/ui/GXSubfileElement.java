/*
 * Base for one grid row, holding its index in the owning list (-1 until set), its deleted,
 * selected and inserted flags, and a link to another element stored as its original. Subclasses
 * supply the fields through clear, setColumn and setField, and the three flags travel in a fixed
 * order through sendData and getData.
 */
package com.genexus.ui;

import com.genexus.GXParameterPacker;
import com.genexus.GXParameterUnpacker;

public abstract class GXSubfileElement implements Cloneable
{
	private int			indexInSubfile= -1;

	protected GXSubfileElement original;

    private boolean		deleted= false;
    private boolean		selected= false;
    protected boolean   inserted= false;

	protected int       columnCount;

	abstract public void clear();
	abstract public void setColumn(GXComponent component, int column);
	abstract public void setField(int used, GXComponent component);

	/**
	 * clear() runs before the subclass constructor body and field initializers.
	 */
	public GXSubfileElement()
	{
       clear();
	}

    /**
     * A deleted row reports "DLT" even if it was also inserted.
     */
    public String getMode()
    {
		return (deleted) ? "DLT" : ((inserted) ? "INS" : "UPD");
    }

    public Object clone() throws CloneNotSupportedException
    {
        return super.clone();
    }

    public void setOriginal(GXSubfileElement original)
    {
        this.original= original;
    }

    public GXSubfileElement getOriginal()
    {
        return original;
    }

    public int isLoaded()
	{
		return ((!inserted) ? 1 : 0);
	}
	
	public int isInserted()
	{
		return ((inserted) ? 1 : 0);
	}
	
	public int isChanged()
	{
		return 0;
	}
	
	public int isDeleted()
	{
		return ((deleted) ? 1 : 0);
	}

	public void setDeleted(boolean delete)
	{
        this.deleted = delete;
	}

	public void setInserted()
	{
		this.inserted= true;
	}

	/**
	 * Every pair compares equal here, so sorting by column relies on subclasses.
	 */
	public int compareTo(GXSubfileElement f, int column)
	{
		return 0;
	}

	public boolean isSelected()
	{
		return selected;
	}
	
	public void setSelected(boolean selected)
	{
		this.selected= selected;
	}

	public void setReference(int n)
	{
		indexInSubfile= n;
	}

	public int getReference()
	{
		return indexInSubfile;
	}

	public boolean isEmpty()
	{
		return false;
	}

    /**
     * The write order must match getData's read order.
     */
    protected void sendData(GXParameterPacker conn)
    {
      conn.writeBoolean(deleted);
      conn.writeBoolean(selected);
      conn.writeBoolean(inserted);
    }
    protected void getData(GXParameterUnpacker conn)
    {
      deleted = conn.readBoolean();
      selected = conn.readBoolean();
      inserted = conn.readBoolean();
    }

}
