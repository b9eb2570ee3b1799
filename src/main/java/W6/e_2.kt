package W6

import events.EventPayload
import player.ui.PlayerEvent

// The payload of a playlist item transition event (MiscDispatcher.sendPlaylistItem); it carries
// only the sending player.
class e_2(player: PlayerEvent?) : EventPayload(player)
