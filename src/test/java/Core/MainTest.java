/*
 * Fires events straight into the PluginManager and checks the hotbar item, walk speed, config
 * value and placement cancellation they produce. Each test starts with the config deleted, a
 * freshly enabled plugin and an op player joined, so slot 0 already holds the item the helpers
 * read and click.
 */
package Core;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;

import org.bukkit.*;
import org.bukkit.entity.Player;
import org.bukkit.event.block.*;
import org.bukkit.event.player.*;
import org.bukkit.inventory.ItemStack;
import org.junit.Before;
import org.junit.Test;

public class MainTest{
	String EnableItem = "SUGAR 1 §aEnable Sugar Rush [§7Run faster]";
	File plugins = new File("target/plugins");
	File config = new File(plugins, "SugarRush/config.yml");
	Server server = new Server();
	Main plugin;
	Player player = new Player(true);
	
	@Before
	public void enableAndJoin() throws Exception{
		// Forces saveDefaultConfig to copy the defaults again, so enableWritesConfigOnce's 0.9
		// doesn't leak into other tests.
		config.delete();
		plugin = (Main) server.enable(plugins);
		call(new PlayerJoinEvent(player));
	}
	
	void call(Object event) throws Exception{
		server.getPluginManager().callEvent(event);
	}
	
	/**
	 * Renders slot 0 as type, amount, name and lore list, for example EnableItem; throws if the
	 * slot is empty.
	 */
	String item(){
		ItemStack item = player.getInventory().getItem(0);
		return item.type + " " + item.amount + " " + item.getItemMeta().getDisplayName() + " " + item.getItemMeta().lore;
	}
	
	void click(Action action) throws Exception{
		call(new PlayerInteractEvent(player, action));
	}
	
	boolean placed() throws Exception{
		BlockPlaceEvent place = new BlockPlaceEvent(player);
		call(place);
		return !place.cancelled;
	}
	
	@Test
	public void enableWritesConfigOnce() throws Exception{
		assertEquals("0.5", plugin.getConfig().getString("Walk-Speed"));
		Files.write(config.toPath(), "Walk-Speed: 0.9".getBytes());
		// The file now exists, so enabling again keeps the edited value instead of rewriting the
		// defaults.
		plugin = (Main) server.enable(plugins);
		assertEquals("0.9", plugin.getConfig().getString("Walk-Speed"));
	}
	
	@Test
	public void joinAndQuit() throws Exception{
		Player other = new Player(false);
		call(new PlayerJoinEvent(other));
		assertEquals(EnableItem, item());
		assertNull(other.getInventory().getItem(0));
		assertFalse(plugin.SugarIsEnabled.get(other));
		call(new PlayerQuitEvent(player));
		assertFalse(plugin.SugarIsEnabled.containsKey(player));
	}
	
	@Test
	public void rightClickToggles() throws Exception{
		// A new Server has an empty PluginManager, so only this enable's handlers see the clicks
		// below.
		server = new Server();
		plugin = (Main) server.enable(plugins);
		click(Action.LEFT_CLICK_AIR);
		// Holding empty slot 1 while right-clicking must leave the default 0.2 speed.
		player.getInventory().heldItemSlot = 1;
		click(Action.RIGHT_CLICK_AIR);
		assertEquals(0.2f, player.walkSpeed, 0);
		player.getInventory().heldItemSlot = 0;
		click(Action.RIGHT_CLICK_AIR);
		assertEquals("REDSTONE 1 §cDisable Sugar Rush [§7Walk again]", item());
		assertEquals(0.5f, player.walkSpeed, 0);
		click(Action.RIGHT_CLICK_BLOCK);
		assertEquals(EnableItem, item());
		assertEquals(0.2f, player.walkSpeed, 0);
	}
	
	@Test
	public void placingIsCancelled() throws Exception{
		assertFalse(placed());
		// Edits the meta of the slot 0 item in place, since getItemMeta returns the same object.
		player.getItemInHand().getItemMeta().setDisplayName("§CDISABLE SUGAR RUSH");
		assertFalse(placed());
		player.getInventory().setItem(0, new ItemStack(Material.REDSTONE, 1));
		assertTrue(placed());
	}
}
