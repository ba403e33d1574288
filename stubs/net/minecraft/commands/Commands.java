// Stand-in for Minecraft 1.18.2's Commands, not the real game: literal commands, and the one `execute` form the mod sends.
package net.minecraft.commands;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;

public class Commands {
	private static final Pattern EXECUTE_IF_NBT = Pattern.compile("execute if entity @s\\[nbt=(\\{.*})] run (.+)");
	private final CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();

	/** Host: the server's commands; the mods register theirs now, as at the server's start. */
	public Commands() {
		MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(dispatcher));
	}

	public static LiteralArgumentBuilder<CommandSourceStack> m_82127_(String name) {
		return LiteralArgumentBuilder.literal(name);
	}

	public int m_82117_(CommandSourceStack source, String command) {
		command = command.startsWith("/") ? command.substring(1) : command;
		try {
			// Other execute forms reach the dispatcher, which has no execute literal, so they
			// fail.
			Matcher execute = EXECUTE_IF_NBT.matcher(command);
			if (!execute.matches())
				return dispatcher.execute(command, source);
			Entity entity = source.m_81373_();
			if (entity == null)
				return 0;
			// Only ForgeData and ForgeCaps are tested here; the game compares the entity's whole
			// saved NBT.
			CompoundTag nbt = new CompoundTag();
			nbt.put("ForgeData", entity.getPersistentData());
			nbt.put("ForgeCaps", entity.capabilities);
			return nbt.matches(new SnbtReader(execute.group(1)).compound()) ? m_82117_(source, execute.group(2)) : 0;
		} catch (CommandSyntaxException e) {
			source.sendFailure(e.getMessage());
			return 0;
		}
	}

	/** Reads the SNBT the mod sends: compounds with quoted or bare keys, and strings. */
	private static class SnbtReader {
		private final String text;
		private int at;

		SnbtReader(String text) {
			this.text = text;
		}

		CompoundTag compound() throws CommandSyntaxException {
			CompoundTag tag = new CompoundTag();
			expect('{');
			while (!accept('}')) {
				String key = string();
				expect(':');
				// Every other value stays text, so {a:1b} holds the String 1b, where the game
				// reads a byte.
				tag.put(key, text.startsWith("{", at) ? compound() : string());
				accept(',');
			}
			return tag;
		}

		private String string() throws CommandSyntaxException {
			int start = at;
			if (accept('"')) {
				at = text.indexOf('"', at) + 1;
				if (at == 0)
					throw new CommandSyntaxException("Unclosed quoted string in " + text);
				return text.substring(start + 1, at - 1);
			}
			while (at < text.length() && ":,{}\"".indexOf(text.charAt(at)) < 0)
				at++;
			if (start == at)
				throw new CommandSyntaxException("Expected a string at " + start + " in " + text);
			return text.substring(start, at);
		}

		private void expect(char c) throws CommandSyntaxException {
			if (!accept(c))
				throw new CommandSyntaxException("Expected '" + c + "' at " + at + " in " + text);
		}

		private boolean accept(char c) {
			boolean found = at < text.length() && text.charAt(at) == c;
			if (found)
				at++;
			return found;
		}
	}
}
