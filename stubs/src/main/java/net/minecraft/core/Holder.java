package net.minecraft.core;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

import net.minecraft.tags.TagKey;

/**
 * Stand-in for Minecraft's registry holder: a registered value and the tags a data pack bound to it.
 */
public interface Holder<T> {

    /** Whether the value is a member of {@code tag}. */
    boolean is(TagKey<T> tag);

    /** The holder a block, fluid or entity type is registered under. */
    class Reference<T> implements Holder<T> {

        private final Set<TagKey<T>> tags = new HashSet<>();

        /** Binds the tags, as loading a data pack that lists this value in them does. */
        public void bindTags(Collection<TagKey<T>> boundTags) {
            tags.clear();
            tags.addAll(boundTags);
        }

        @Override
        public boolean is(TagKey<T> tag) {
            return tags.contains(tag);
        }
    }
}
