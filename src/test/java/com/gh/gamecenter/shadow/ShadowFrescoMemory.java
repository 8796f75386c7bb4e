package com.gh.gamecenter.shadow;

import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.core.MemoryChunkType;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Fresco's image pipeline keeps encoded images in native memory chunks, whose library (an Android
 * .so) the JVM cannot load; here it uses Fresco's own Java buffer memory (BufferMemoryChunk) instead.
 */
@Implements(ImagePipelineConfig.class)
public class ShadowFrescoMemory {

    @Implementation
    protected int getMemoryChunkType() {
        return MemoryChunkType.BUFFER_MEMORY;
    }
}
