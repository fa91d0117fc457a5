/*
 * Lists the seven map command ids, numbered 0 to 6, and pairs each constant with an Underlying
 * wrapper that converts between the int value and the enum constant. Underlying keeps the value in
 * a public int, finds constants by linear search and reports that it is not a flags type.
 */
package com.belnevo.chartfx.desktop.internal.Maps;

import com.belnevo.chartfx.desktop.internal.Assemblies.ChartFX_WinForms_Maps;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.CopyableValue;

import java.util.Arrays;
import java.util.EnumSet;

public enum MapCommandId {
    //
    //  Maps Commands Ids
    //
    ZoomTo(0),
    DrillDown(1),
	CancelDrillDown(2),
    DetailLevel(3),
	LessDetailed(4),
	MoreDetailed(5),
    ContextMenuMap(6);


    /**
     * Created once per constant and shared; of(MapCommandId) returns this same instance rather
     * than a copy.
     */
    public final Underlying mUnderlyingValue;

    MapCommandId(int underlyingValue) 
    {
    	mUnderlyingValue = Underlying.of(underlyingValue);
    }
    
    public static class Underlying 
    extends com.belnevo.sfxnet.System.Enum
{
    
    
    public static final int ZoomTo = 0;
    public static final int DrillDown = 1;
    public static final int CancelDrillDown = 2;
    public static final int DetailLevel = 3;
    public static final int LessDetailed = 4;
    public static final int MoreDetailed = 5;
    public static final int ContextMenuMap = 6;
	
	public int mValue;

	public Underlying()
	{
		this(0);
	}
	
	public Underlying(int value)
	{
		mValue = value;
	}
	
	/**
	 * Takes the value from the constant's shared wrapper through copyFrom.
	 */
	public Underlying(MapCommandId other)
	{
		assign(other.mUnderlyingValue);
	}
    
    public Underlying assign(Underlying value)
    {
    	return (Underlying)copyFrom(value);
    }

    @Override
    public com.belnevo.sfxnet.System.Object copyFrom(com.belnevo.sfxnet.System.Object value)
    {
    	super.copyFrom(value);
    	mValue = ((Underlying)value).mValue;
    	return this;
    }
    
    public Underlying copy()
    {
    	return (Underlying)memberwiseCopy();
    }
    
    public static Underlying of(int value)
    {
    	return new Underlying(value);
    }
    
    public static int valueOf(Underlying value)
    {
    	return value.mValue;
    }
    
    public static int valueOf(com.belnevo.sfxnet.System.Enum value)
    {
    	return valueOf((Underlying)value);
    }
    
    public static int valueOf(com.belnevo.sfxnet.System.Object value)
    {
    	return valueOf((Underlying)value);
    }

    
    public boolean isFlags()
    {
    	return false;
    }
    
    public static Underlying of(MapCommandId type)
    {
    	return type.mUnderlyingValue;
    }
    
    /**
     * ORs the values together. Because the ids are not distinct bits, the result can name another
     * id: DrillDown (1) with CancelDrillDown (2) gives 3, which is DetailLevel's value, and an
     * empty set gives 0, which is ZoomTo's.
     */
    public static Underlying combine(EnumSet<MapCommandId> set)
    {
    	int value = 0;
    	for (MapCommandId type : set)
    	{
    		value |= type.mUnderlyingValue.mValue;
    	}
    	return new Underlying(value);
    }
    
    /**
     * Scans the constants and throws IllegalArgumentException for any value outside 0 to 6.
     */
    public static MapCommandId toCommandId(Underlying value)
    {
        for (MapCommandId type : MapCommandId.values()) 
        {
            if (type.mUnderlyingValue.mValue == value.mValue) 
            {
                return type;
            }
        }
        throw new java.lang.IllegalArgumentException();
    }
    
    public static EnumSet<MapCommandId> toCommandIds(Underlying value)
    {
    	MapCommandId [] values = MapCommandId.values();
    	// Enum constants sort in declaration order, so ZoomTo is checked first.
    	Arrays.sort(values);
    	
    	EnumSet<MapCommandId> set = EnumSet.noneOf(MapCommandId.class);
    	int flag = value.mValue;
    	for (MapCommandId type : values)
    	{
    		// The ids are not flags: only the id with the value matches. For example, value 3
    		// gives DetailLevel alone, and 0 gives ZoomTo alone.
    		if (type.mUnderlyingValue.mValue == flag)
    		{
    			// After a match, flag becomes 0, and only ZoomTo, which has already been passed,
    			// has that value. At most one id is therefore added, and a value outside 0 to 6
    			// gives an empty set.
    			flag -= type.mUnderlyingValue.mValue;
    			set.add(type);
    		}
    	}
    	return set;
    }
    
    public Enum<?> toEnum()
    {
        return toCommandId(this);
    }
    
    public EnumSet<?> toEnumSet()
    {
    	return toCommandIds(this);
    }
    
    /**
     * Requires the exact Underlying class, so a subclass with the same value is not equal.
     * valueHashCode stays consistent with this by adding the value to the class hash.
     */
    protected boolean valueEquals(com.belnevo.sfxnet.System.Object obj)
    {
        if (obj == null)
        {
            return false;
        }
      
        if (!obj.getClass().equals(Underlying.class))
        {
            return false;  
        }

        return (mValue == ((Underlying)obj).mValue); 
    }

	protected int valueHashCode()
	{
		return Underlying.class.hashCode() + mValue;
	}

	public static Assembly GetAssembly() 
	{
	    return new ChartFX_WinForms_Maps();
	}
	
	@Override
	public com.belnevo.sfxnet.System.Enum copyEnum() 
	{
		return copy();
	}

	@Override
	public CopyableValue copyValue() 
	{
		return copy();
	}

	}
	
	
	
}
