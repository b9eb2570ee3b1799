/*
 * Wraps a JSONObject of player options and prints it unchanged through toString.
 */
package player.config

import app.tasks4.TypedDelegate
import org.json.JSONObject

class PlayerOptions {
  companion object {
    /**
     * DEFAULT is exposed to Java as a static field and holds the target of a TypedDelegate(9)
     * after putJsonInt(1, "controls"), cast to JSONObject.
     */
    @JvmField
    val DEFAULT = PlayerOptions(TypedDelegate(9).also {
      it.putJsonInt(1, "controls")
    }.target as JSONObject)
  }

  val options: JSONObject
  constructor(options: JSONObject) {
    this.options = options
  }

  override fun toString(): String {
    return options.toString()
  }
}
