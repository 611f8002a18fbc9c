package com.dortara.uhl;

/**
 * Built-in effects for a device with a piezo actuator and an eccentric rotating mass actuator.
 */
class BuiltinEffectSet_PiezoERM extends EffectSet
{
	public BuiltinEffectSet_PiezoERM()
	{
		super( "Click=10\nBump=60\nBuzz=300\n" );
		m_metaData.addActuator( ACTUATOR_PIEZO );
		m_metaData.addActuator( ACTUATOR_ERM );
	}
}
