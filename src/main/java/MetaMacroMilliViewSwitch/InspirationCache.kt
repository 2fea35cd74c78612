package MetaMacroMilliViewSwitch

import com.bribeza.cache.storage.CacheStorage
import com.bribeza.chat.data.response.AiArtInspiration

private class Inspirations(val list: List<AiArtInspiration> = emptyList())

/** Stores the inspirations fetched for an AI-art tag. */
fun NeoPrePostTouch(tagId: String, data: List<AiArtInspiration>) {
    CacheStorage.put("file_key_chat_inspirations_$tagId", Inspirations(data))
}

/** The inspirations stored for an AI-art tag. */
fun TordeRel(tagId: String): List<AiArtInspiration> =
    CacheStorage.get<Inspirations>("file_key_chat_inspirations_$tagId", Inspirations::class.java)?.list ?: emptyList()
