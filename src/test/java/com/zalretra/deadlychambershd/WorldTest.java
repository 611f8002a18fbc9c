/*
 * Checks World's object pools, player lookup, lock and two reset paths. Pools hand out each
 * projectile and particle once until they run empty. resetForRespawn empties the live arrays,
 * refills the pools, keeps boss keys packed at the front and releases other items. clear also
 * drops keys and restarts GameObject ids. release nulls the arrays, and a later clear still runs.
 */
package com.zalretra.deadlychambershd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.zalretra.deadlychambershd.gameobjects.EnemyBoss;
import com.zalretra.deadlychambershd.gameobjects.EnemyCreep;
import com.zalretra.deadlychambershd.gameobjects.Player;
import com.zalretra.deadlychambershd.gameobjects.Projectile;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;

public class WorldTest {
	/**
	 * Makes an item of the given type, pointing at that type's entry in GameConfiguration.
	 */
	private static GameItem item(int type) {
		GameItem item = new GameItem();
		item.config = GameConfiguration.getItemConfigurations()[type];
		return item;
	}

	@Test
	public void poolsHandOutEachObjectOnceUntilEmptyAndTakeThemBackOnClear() {
		World world = new World();
		Set<Projectile> seen = new HashSet<Projectile>();
		for (int i = 0; i < World.MAX_PROJECTILES; i++) {
			Projectile p = world.getProjectileFromPool();
			assertNotNull(p);
			assertTrue(seen.add(p));
			// Each taken projectile goes into the live array, which resetForRespawn must hand back
			// to the pool.
			world.projectiles.addToArray(p);
		}
		assertNull(world.getProjectileFromPool());
		for (int i = 0; i < World.MAX_PARTICLES; i++) {
			world.particles.addToArray(world.getParticleFromPool());
		}
		assertNull(world.getParticleFromPool());

		world.resetForRespawn();

		assertEquals(-1, world.projectiles.index);
		assertNull(world.projectiles.array[0]);
		// A full pool's index is its size minus one, which shows every object came back.
		assertEquals(World.MAX_PROJECTILES - 1, world.projectilePool.index);
		assertEquals(World.MAX_PARTICLES - 1, world.particlePool.index);
		assertTrue(seen.contains(world.getProjectileFromPool()));
	}

	@Test
	public void getPlayerFindsByNumber() {
		World world = new World();
		assertNull(world.getPlayer(1));
		Player one = new Player();
		one.number = 1;
		Player two = new Player();
		two.number = 2;
		world.players = new Player[] {one, two};
		assertSame(two, world.getPlayer(2));
		assertNull(world.getPlayer(3));
	}

	@Test
	public void lockWaitsForRelease() throws Exception {
		final World world = new World();
		// The test thread now holds the lock, so the other thread's getLock has to wait for
		// releaseLock.
		world.getLock();
		final boolean[] taken = new boolean[1];
		Thread other = new Thread(new Runnable() {
			public void run() {
				world.getLock();
				taken[0] = true;
			}
		});
		other.start();
		other.join(100);
		// Still alive after 100 ms means the second getLock is blocked, not finished.
		assertTrue(other.isAlive());
		world.releaseLock();
		other.join(5000);
		assertTrue(taken[0]);
	}

	@Test
	public void respawnKeepsBossKeysPackedAndClearsTheRest() {
		World world = new World();
		GameItem key1 = item(GameConfiguration.ITEM_BOSS_KEY);
		GameItem health = item(GameConfiguration.ITEM_HEALTH);
		GameItem key2 = item(GameConfiguration.ITEM_BOSS_KEY);
		world.items[0] = health;
		world.items[1] = key1;
		world.items[2] = item(GameConfiguration.ITEM_WEAPON);
		world.items[3] = key2;
		world.creeps[4] = new EnemyCreep();
		world.boss = new EnemyBoss();
		world.players = new Player[] {new Player()};
		// Respawn must not create objects, so the id counter stays where it was.
		int nextId = GameObject.nextId;

		world.resetForRespawn();

		// key1 from slot 1 and key2 from slot 3 move to slots 0 and 1, keeping their order.
		assertSame(key1, world.items[0]);
		assertSame(key2, world.items[1]);
		assertNull(world.items[2]);
		assertNull(world.items[3]);
		// The released health item loses its config, while the kept key keeps its own.
		assertNull(health.config);
		assertNotNull(key1.config);
		assertNull(world.creeps[4]);
		assertNull(world.boss);
		assertNull(world.players);
		assertEquals(nextId, GameObject.nextId);
	}

	@Test
	public void clearDropsKeysAndRestartsIdsAndReleaseDropsTheQueues() {
		World world = new World();
		world.items[0] = item(GameConfiguration.ITEM_BOSS_KEY);

		world.clear();

		assertNull(world.items[0]);
		// After clear the next ids start again at 0, then 1.
		assertEquals(0, new GameItem().id);
		assertEquals(1, new Player().id);

		world.release();
		assertNull(world.creeps);
		assertNull(world.creepSpawnQueue);
		assertNull(world.hudComponentConfig);
		// A second clear after release runs on the nulled arrays without throwing.
		world.clear();
	}
}
