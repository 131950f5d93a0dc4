/*
 * Holds the two navigation arguments of the field-editing screen, a Type and the previous value,
 * and converts them to and from a Bundle or SavedStateHandle under the keys "type" and "oldValue".
 * The writers check at runtime whether Type is stored as Parcelable or Serializable, and the
 * readers cast the stored value back to Type. Both readers require each key to be present and
 * non-null and throw IllegalArgumentException otherwise, so whatever fills these containers must
 * set both keys.
 */
package com.mimera.unimarc.home.myInfo.editfield

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.mimera.unimarc.home.myInfo.editfield.util.Type
import java.io.Serializable

data class EditFieldFragmentArgs(
  val type: Type, 
  val oldValue: String
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is tested first, so a Type that implements both interfaces is stored as
    // Parcelable.
    if (Parcelable::class.java.isAssignableFrom(Type::class.java)) {
      result.putParcelable("type", this.type as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(Type::class.java)) {
      result.putSerializable("type", this.type as Serializable)
    } else {
      // Reached only when Type implements neither interface; enums take the Serializable branch
      // because a Kotlin enum on the JVM extends java.lang.Enum, which is Serializable.
      throw UnsupportedOperationException(Type::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    result.putString("oldValue", this.oldValue)
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(Type::class.java)) {
      result.set("type", this.type as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(Type::class.java)) {
      result.set("type", this.type as Serializable)
    } else {
      throw UnsupportedOperationException(Type::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    result.set("oldValue", this.oldValue)
    return result
  }

  companion object {
    @JvmStatic
    @Suppress("DEPRECATION")
    fun fromBundle(bundle: Bundle): EditFieldFragmentArgs {
      // The class loader is set before any read so that a Parcelable Type can be rebuilt with this
      // class's loader.
      bundle.classLoader = EditFieldFragmentArgs::class.java.classLoader
      val __type : Type?
      if (bundle.containsKey("type")) {
        if (Parcelable::class.java.isAssignableFrom(Type::class.java) ||
            Serializable::class.java.isAssignableFrom(Type::class.java)) {
          // The untyped Bundle.get is deprecated, which is why DEPRECATION is suppressed; the cast
          // to Type? lets a stored null reach the check below.
          __type = bundle.get("type") as Type?
        } else {
          throw UnsupportedOperationException(Type::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // The key exists but holds null, and this case gets a different message from a missing
        // key.
        if (__type == null) {
          throw IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"type\" is missing and does not have an android:defaultValue")
      }
      val __oldValue : String?
      if (bundle.containsKey("oldValue")) {
        // Because containsKey passed, a null here means a stored null rather than an absent key.
        __oldValue = bundle.getString("oldValue")
        if (__oldValue == null) {
          throw IllegalArgumentException("Argument \"oldValue\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"oldValue\" is missing and does not have an android:defaultValue")
      }
      return EditFieldFragmentArgs(__type, __oldValue)
    }

    @JvmStatic
    @Suppress("DEPRECATION")
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): EditFieldFragmentArgs {
      // Same rules as fromBundle, except that no class loader is set and values are read from the
      // handle.
      val __type : Type?
      if (savedStateHandle.contains("type")) {
        if (Parcelable::class.java.isAssignableFrom(Type::class.java) ||
            Serializable::class.java.isAssignableFrom(Type::class.java)) {
          __type = savedStateHandle.get("type") as Type?
        } else {
          throw UnsupportedOperationException(Type::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__type == null) {
          throw IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"type\" is missing and does not have an android:defaultValue")
      }
      val __oldValue : String?
      if (savedStateHandle.contains("oldValue")) {
        __oldValue = savedStateHandle["oldValue"]
        if (__oldValue == null) {
          throw IllegalArgumentException("Argument \"oldValue\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"oldValue\" is missing and does not have an android:defaultValue")
      }
      return EditFieldFragmentArgs(__type, __oldValue)
    }
  }
}
