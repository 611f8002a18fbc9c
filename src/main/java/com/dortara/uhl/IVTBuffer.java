package com.dortara.uhl;

/**
 * A library of haptic effects in IVT form.
 */
public class IVTBuffer
{
	public IVTBuffer( byte[] ivt )
	{
		m_ivt = ivt;
	}

	/**
	 * Throws a RuntimeException when no effect has this name.
	 */
	public int getEffectIndexFromName( String strName )
	{
		return ImmVibe.getInstance().getIVTEffectIndexFromName( m_ivt, strName );
	}

	byte[] getBuffer()
	{
		return m_ivt;
	}

	private byte[] m_ivt;
}
