package com.dortara.uhl;

/**
 * Built-in effects for a device with a piezo actuator.
 */
class BuiltinEffectSet_Piezo extends EffectSet
{
	public BuiltinEffectSet_Piezo()
	{
		super( "Click=10\nBump=30\nBuzz=200\n" );
		m_metaData.addActuator( ACTUATOR_PIEZO );
	}
}
