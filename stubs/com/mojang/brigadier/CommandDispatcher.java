// Stand-in for brigadier's CommandDispatcher, not the real library: literal commands with a requirement, no arguments.
package com.mojang.brigadier;

import java.util.HashMap;
import java.util.Map;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class CommandDispatcher<S> {
	private final Map<String, LiteralArgumentBuilder<S>> literals = new HashMap<>();

	public void register(LiteralArgumentBuilder<S> command) {
		literals.put(command.getLiteral(), command);
	}

	/** A command that the source may not use is unknown to it, as in brigadier. */
	public int execute(String input, S source) throws CommandSyntaxException {
		String[] words = input.trim().split("\\s+");
		LiteralArgumentBuilder<S> command = literals.get(words[0]);
		if (command == null || !command.getRequirement().test(source) || command.getCommand() == null)
			throw new CommandSyntaxException("Unknown or incomplete command: " + input);
		// Every extra word fails here, since this stub has no argument nodes; brigadier parses
		// arguments and subcommands.
		if (words.length > 1)
			throw new CommandSyntaxException("Incorrect argument for command: " + input);
		return command.getCommand().run(new CommandContext<>(source));
	}
}
