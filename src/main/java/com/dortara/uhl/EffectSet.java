package com.dortara.uhl;

import java.nio.charset.StandardCharsets;

/**
 * A built-in effect library and the devices it was made for.
 */
abstract class EffectSet
{
	// Actuator types, as a device reports them for capability 3
	public static final int ACTUATOR_ERM = 1;
	public static final int ACTUATOR_LRA = 2;
	public static final int ACTUATOR_PIEZO = 3;

	protected EffectSet( String strIVT )
	{
		m_ivtBuffer = new IVTBuffer( strIVT.getBytes( StandardCharsets.UTF_8 ) );
	}

	/**
	 * Scores this set's devices against the given one with MetaData.compare; 0 is no match.
	 */
	public int compareMetaData( MetaData oMD )
	{
		return m_metaData.compare( oMD );
	}

	public IVTBuffer getIVTBuffer()
	{
		return m_ivtBuffer;
	}

	protected MetaData m_metaData = new MetaData();
	protected IVTBuffer m_ivtBuffer;
}
