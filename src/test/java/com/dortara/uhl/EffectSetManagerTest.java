/*
 * Checks how EffectSetManager chooses a built-in effect library. On the emulator it holds five
 * sets and uses the fallback at index 0. getBestEffectSetIndex scores each set's MetaData against
 * a device description and returns the last index with a positive score, or 0 when none scores.
 */
package com.dortara.uhl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class EffectSetManagerTest {
	/**
	 * Builds a device description with vendor Acme, the given model, and the actuators in the
	 * order given.
	 */
	private static MetaData device(String strModel, int... aActuators) {
		MetaData md = new MetaData();
		md.addModelName( "Acme", strModel );
		for( int nActuator : aActuators )
			md.addActuator( nActuator );
		return md;
	}

	@Test
	public void theEmulatorGetsTheFallbackSet() {
		EffectSetManager esm = EffectSetManager.getInstance( RuntimeEnvironment.getApplication() );
		assertEquals( TouchSenseVersionChecker.TouchSenseVersion.THREE_FOUR_EMULATOR, TouchSenseVersionChecker.GetVersion() );
		assertEquals( BuiltinEffectSet_Emulator1.class, esm.m_aEffectSets.elementAt( 0 ).getClass() );
		assertSame( esm.m_aEffectSets.elementAt( 0 ).getIVTBuffer(), esm.getEffectSet() );
		assertEquals( 1, esm.getEffectSet().getEffectIndexFromName( "Bump" ) );
	}

	@Test
	public void theLastSetWithAPositiveScoreWins() {
		// A fresh manager, not the shared instance, so the model names added below cannot leak
		// into other tests.
		EffectSetManager esm = new EffectSetManager( RuntimeEnvironment.getApplication() );
		assertEquals( 5, esm.m_aEffectSets.size() );
		// With no actuators and no model names on the sets, nothing scores and the fallback index
		// 0 comes back.
		assertEquals( 0, esm.getBestEffectSetIndex( device( "X1" ) ) );
		assertEquals( 1, esm.getBestEffectSetIndex( device( "X1", EffectSet.ACTUATOR_ERM ) ) );
		assertEquals( 2, esm.getBestEffectSetIndex( device( "X1", EffectSet.ACTUATOR_LRA ) ) );
		// Piezo and PiezoERM both match the first actuator; the later one wins.
		assertEquals( 4, esm.getBestEffectSetIndex( device( "X1", EffectSet.ACTUATOR_PIEZO ) ) );
		// Actuators match by position only, so PiezoERM does not match ERM then Piezo.
		assertEquals( 1, esm.getBestEffectSetIndex( device( "X1", EffectSet.ACTUATOR_ERM, EffectSet.ACTUATOR_PIEZO ) ) );

		// Model names: an exact or empty model scores, another model does not.
		esm.m_aEffectSets.elementAt( 2 ).m_metaData.addModelName( "ACME", "x1" );
		// An empty model on set 1 matches any Acme model, so Z9 still picks set 1.
		esm.m_aEffectSets.elementAt( 1 ).m_metaData.addModelName( "Acme", "" );
		// Set 2 was given ACME and x1 yet matches Acme and X1, so names compare without regard to
		// case. Set 2 beats set 1 because the later set wins.
		assertEquals( 2, esm.getBestEffectSetIndex( device( "X1" ) ) );
		assertEquals( 1, esm.getBestEffectSetIndex( device( "Z9" ) ) );
		// An empty description matches nothing and gets the fallback.
		assertEquals( 0, esm.getBestEffectSetIndex( new MetaData() ) );
	}
}
