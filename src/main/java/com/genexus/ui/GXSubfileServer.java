/*
 * Holds a list of rows that readData rebuilds from a stream, as a count followed by each row's
 * flags, using elements from subfile.getSubfileElement(id). writeData writes the list back in the
 * same form.
 */
package com.genexus.ui;

import com.genexus.GXParameterPacker;
import com.genexus.GXParameterUnpacker;
import com.genexus.IGetSubfileElement;

import java.util.Vector;

public final class GXSubfileServer
{
	Vector subfData= new Vector();
	IGetSubfileElement subfile;
	int id;

	public GXSubfileServer(IGetSubfileElement subfile, int id)
	{
		subfData= new Vector();
		this.subfile= subfile;
		this.id= id;
	}

    public void startLoad()
    {
		subfData.removeAllElements();
    }

	public void endLoad()
	{
	}

	public int getItemCount()
	{
		return subfData.size();
	}

	public void readData(GXParameterUnpacker conn)
	{
    startLoad();

    int count = conn.readInt();
    for( int c=0; c<count; c++ ){

      GXSubfileElement e = subfile.getSubfileElement(id);
			e.getData(conn);
      addElement(e);

    }
	}

	public void writeData(GXParameterPacker conn)
	{
    conn.writeInt(subfData.size() );
		for( int c=0; c<subfData.size(); c++ ){
	    ((GXSubfileElement)subfData.elementAt(c)).sendData(conn);
    }
	}
	/**
	 * Each element's reference is its position in the list.
	 */
	public void addElement(GXSubfileElement subf)
	{
		// reference to itself
		subf.setReference(subfData.size( ));
		subfData.addElement(subf);
	}

	public GXSubfileElement getElementAt(int newy)
	{
		return ((GXSubfileElement)subfData.elementAt(newy));
	}

}
