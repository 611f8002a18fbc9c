/*
 * Holds the shared state of a running game: players, creeps, the boss, items, the creep spawn
 * queue, projectiles and particles, level and state flags, camera and input values. Projectiles
 * and particles come from fixed pools that the constructor fills, so play allocates none of them.
 * getProjectileFromPool and getParticleFromPool take from the top of a pool. clear and
 * resetForRespawn return active projectiles and particles to their pools and release the other
 * objects. getLock and releaseLock form a flag-based lock around this state.
 */
package com.zalretra.deadlychambershd;

import android.util.Log;

import com.zalretra.deadlychambershd.gameobjects.EnemyBoss;
import com.zalretra.deadlychambershd.gameobjects.EnemyCreep;
import com.zalretra.deadlychambershd.gameobjects.Particle;
import com.zalretra.deadlychambershd.gameobjects.Player;
import com.zalretra.deadlychambershd.gameobjects.Projectile;

import java.util.Random;

/**
*
* Representation of the game world.
*/
public class World {
   public static final int MAX_CREEPS = 50;
   public static final int MAX_ITEMS = 20;
   public static final int MAX_CREEP_SPAWN_QUEUE = 50;
   public static final int MAX_PROJECTILES = 100;
   public static final int MAX_PARTICLES = 100;
   /**
    * A single Random shared by every user of the world.
    */
   public static final Random RNG = new Random();
   
   private static final String TAG = "World";

   public float zRotation;
   public short viewX, viewY;

   public Player[] players;
   public Player thisPlayer;
   public EnemyCreep[] creeps = new EnemyCreep[MAX_CREEPS];
   public EnemyBoss boss;
   public GameItem[] items = new GameItem[MAX_ITEMS];
   public EnemyCreep[] creepSpawnQueue = new EnemyCreep[MAX_CREEP_SPAWN_QUEUE];
   /**
    * Each pooled projectile is meant to sit either here or in projectilePool; the two arrays
    * together cover MAX_PROJECTILES objects, and particles follow the same scheme.
    */
   public ManagedArray<Projectile> projectiles = new ManagedArray<Projectile>(new Projectile[MAX_PROJECTILES]);
   public ManagedArray<Projectile> projectilePool = new ManagedArray<Projectile>(new Projectile[MAX_PROJECTILES]);
   public ManagedArray<Particle> particles = new ManagedArray<Particle>(new Particle[MAX_PARTICLES]);
   public ManagedArray<Particle> particlePool = new ManagedArray<Particle>(new Particle[MAX_PARTICLES]);
   public LevelStats levelStats = new LevelStats();
   public int[] equippedWeapons = new int[3];
   
   public CameraMan cameraMan;
   
   public int virtualJoyDistance;
   public int virtualJoyDir;

   public float virtualMouseXDelta;
   public float virtualMouseYDelta;
   public int tickDuration;

   public boolean multitouch = false;
   public boolean hqSoundFx = true;
   public boolean smoothAnimation = true;

   public byte gameState = 1;
   public byte pendingState = 3;
   public byte gameMode = 1;
   public byte difficulty = 0;
   public boolean quitAfterLetter = false;
   
   public int spawnQueueTimeLeft = 0;

   public byte level = 1;
   public boolean levelLoaded = false;
   public boolean stateTransitioning = false;
   public short stateTransitionTimeLeft = 0;
   public boolean blackOut = false;
   public boolean levelStarted = false;
   public boolean closingLetter = false;
   public float letterAnimation = 0.0f;
   public boolean rendererDoneAnimating = false;
   public boolean rendererUserRequestHurry = false;
   public String text = "";
   public int enemyChargeTimeLeft;
   
   public boolean isPaused = false;
   
   public boolean updateNeeded = false;
   
   public String levelText = "";
   public long tickDelta;
   public long lastTickMs;
   public long curTickMs;

   public int perspective = 1; 
   public int lastPerspective = 1;
   public byte cameraMode = 0;
   public int glanceAngle = 0;
   
   public HUDComponentConfiguration hudComponentConfig = new HUDComponentConfiguration();
   
   public int fps;
   
   public WepEquipUI wepEquipUI = new WepEquipUI();
   
   public int area = 0;
   public int areaWave = 0;
   
   public int weaponUnlocks = 1;

   public World() {
	   createPools();
   }
   
   public void createPools() {
	   for (int i = 0; i < MAX_PROJECTILES; i++) {
		   projectilePool.addToArray(new Projectile());
	   }
	   for (int i = 0; i < MAX_PARTICLES; i++) {
		   particlePool.addToArray(new Particle());
	   }
   }
   
   public Projectile getProjectileFromPool() {
	   // index is the slot of the last filled element and -1 means empty; the top element is
	   // taken, and null is returned once all MAX_PROJECTILES are in use, so callers must check.
	   if (projectilePool.index > -1) {
		   Projectile p = projectilePool.array[projectilePool.index];
		   projectilePool.removeElement(projectilePool.index);
		   return p;
	   } else {
		   return null;
	   }
   }
   
   public Particle getParticleFromPool() {
	   if (particlePool.index > -1) {
		   Particle p = particlePool.array[particlePool.index];
		   particlePool.removeElement(particlePool.index);
		   return p;
	   } else {
		   return null;
	   }
   }
   
   /**
    * A linear search by player number; null if players has not been set or no number matches.
    */
   public Player getPlayer(int playerNumber) {
      if (players == null) return null;
      for (Player p : players) {
         if (p.number == playerNumber) {
            return p;
         }
      }
      return null;
   }
   
   private volatile boolean isLocked = false; 
   
   /**
    * Polls every 1 ms until the flag clears and then claims it; synchronized, so only one thread
    * waits at a time. An interrupt is logged and waiting goes on. A holder that calls it again
    * before releaseLock waits forever.
    */
   public synchronized void getLock() {
	   while (isLocked) {
		   try {
			Thread.sleep(1);
		} catch (InterruptedException e) {
			Log.e(TAG, e.getMessage(), e);
		}
	   }
	   isLocked = true;
   }
   
   /**
    * Not synchronized; it only clears the flag, which is volatile so that the waiting thread sees
    * it, so any thread may call it.
    */
   public void releaseLock() {
	   isLocked = false;
   }

   /**
    * Same as clear() except that boss key items survive and GameObject.nextId is not reset.
    */
   public void resetForRespawn() {
	   if (players != null) {
	      for (int i = 0; i < players.length; i++) {
	         players[i].release();
	      }
	      players = null;
	   }
	   thisPlayer = null;
	   if (projectiles != null) {
	      // index + 1 is the number of filled slots; each object goes back to the pool and its
	      // slot is nulled, and index is reset by hand afterwards.
	      int count = projectiles.index + 1;
	      Projectile[] dataArray = projectiles.array;
	      for (int i = 0; i < count; i++) {
	    	  projectilePool.addToArray(dataArray[i]);
	    	  dataArray[i] = null;
	      }
	      projectiles.index = -1;
	   }
	   if (particles != null) {
	      int count = particles.index + 1;
	      Particle[] dataArray = particles.array;
	      for (int i = 0; i < count; i++) {
	    	  particlePool.addToArray(dataArray[i]);
	    	  dataArray[i] = null;
	      }
	      particles.index = -1;
	   }
	   if (items != null) {
	      // Slots 0 to count - 1 are dereferenced, so they must be non-null.
	      int count = GameUtil.getUsedLength(items);
	      for (int i = 0; i < count; i++) {
	    	  // Boss keys are kept for the respawn, other items get cleared.
	    	  if (items[i].config.type == GameConfiguration.ITEM_BOSS_KEY) {
	    		  // The boss key is taken out of its slot and handed back to GameUtil.addToArray
	    		  // so that it is placed in items again rather than released.
	    		  GameItem temp = items[i];
	    		  items[i] = null;
	    		  GameUtil.addToArray(items, temp);
	    	  } else {
	    		  items[i].release();
	    		  items[i] = null;
	    	  }
	      }
	   }
	   if (creeps != null) {
	      for (int i = 0; i < creeps.length; i++) {
	         if (creeps[i] != null) {
	            creeps[i].release();
	            creeps[i] = null;
	         }
	      }
	   }
	   if (creepSpawnQueue != null) {
	      for (int i = 0; i < creepSpawnQueue.length; i++) {
	         if (creepSpawnQueue[i] != null) {
	            creepSpawnQueue[i].release();
	            creepSpawnQueue[i] = null;
	         }
	      }
	   }
	   // The boss is released first and then dropped, so a null boss is also fine.
	   if (boss != null) {
		   boss.release();
	   }
	   boss = null;
	   viewX = 0;
	   viewY = 0;
	   areaWave = 0;
	   quitAfterLetter = false;
	   
   }
   
   /**
    * Clears any existing data
    */
   public void clear() {
	   // Object ids start again from 0, which resetForRespawn does not do.
	   GameObject.nextId = 0;
	   if (players != null) {
	      for (int i = 0; i < players.length; i++) {
	         players[i].release();
	      }
	      players = null;
	   }
	   thisPlayer = null;
	   if (projectiles != null) {
	      int count = projectiles.index + 1;
	      Projectile[] dataArray = projectiles.array;
	      for (int i = 0; i < count; i++) {
	    	  projectilePool.addToArray(dataArray[i]);
	    	  dataArray[i] = null;
	      }
	      projectiles.index = -1;
	   }
	   if (particles != null) {
	      int count = particles.index + 1;
	      Particle[] dataArray = particles.array;
	      for (int i = 0; i < count; i++) {
	    	  particlePool.addToArray(dataArray[i]);
	    	  dataArray[i] = null;
	      }
	      particles.index = -1;
	   }
	   if (items != null) {
	      int count = GameUtil.getUsedLength(items);
	      for (int i = 0; i < count; i++) {
	    	  items[i].release();
	    	  items[i] = null;
	      }
	   }
	   if (creeps != null) {
	      for (int i = 0; i < creeps.length; i++) {
	         if (creeps[i] != null) {
	            creeps[i].release();
	            creeps[i] = null;
	         }
	      }
	   }
	   if (creepSpawnQueue != null) {
	      for (int i = 0; i < creepSpawnQueue.length; i++) {
	         if (creepSpawnQueue[i] != null) {
	            creepSpawnQueue[i].release();
	            creepSpawnQueue[i] = null;
	         }
	      }
	   }
	   if (boss != null) {
		   boss.release();
	   }
	   boss = null;
	   viewX = 0;
	   viewY = 0;
	   areaWave = 0;
	   quitAfterLetter = false;

   }
   
   public void release() {
	   clear();
	   // With these fields null, later clear or resetForRespawn calls skip the creep and
	   // spawn-queue loops through their null checks.
	   creeps = null;
	   creepSpawnQueue = null;
	   cameraMan = null;
	   hudComponentConfig = null;
   }
}
