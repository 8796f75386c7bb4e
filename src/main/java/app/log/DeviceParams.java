/*
 * Mutable holder that pairs a network string with a rom string, shaped as a Kotlin data class.
 * Every constructor, setter and copy argument is checked for null. Equality covers both fields,
 * and the class offers positional component accessors and a copy with defaults.
 */
package app.log;

import org.jetbrains.annotations.NotNull;

import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class DeviceParams {
    @NotNull
    public String network;

    @NotNull
    public String rom;

    public DeviceParams(@NotNull String network, @NotNull String rom) {
        Intrinsics.checkNotNullParameter(network, "network");
        Intrinsics.checkNotNullParameter(rom, "rom");
        this.network = network;
        this.rom = rom;
    }
    @NotNull public String getNetwork() {
        return network;
    }

    @NotNull public String getRom() {
        return rom;
    }

    public void setNetwork(@NotNull String value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        network = value;
    }

    public void setRom(@NotNull String value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        rom = value;
    }

    // Each set bit in mask makes the matching argument fall back to the current value.
    public static DeviceParams copy$default(DeviceParams self, String new_network, String new_rom, int mask, Object marker) {
        // Example: mask 2 with new_network "wifi" yields copy("wifi", self.rom), and mask 3
        // ignores both arguments and duplicates self. The marker argument is not read.
        if((mask & 1) != 0) new_network = self.network;
        if((mask & 2) != 0) new_rom = self.rom;
        return self.copy(new_network, new_rom);
    }
    @NotNull public String component1() {
        return network;
    }

    @NotNull public String component2() {
        return rom;
    }
    
    @NotNull public DeviceParams copy(@NotNull String network, @NotNull String rom) {
        Intrinsics.checkNotNullParameter(network, "network");
        Intrinsics.checkNotNullParameter(rom, "rom");
         return new DeviceParams(network, rom);
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if(this == obj) return true;
        if(!(obj instanceof DeviceParams)) return false;
        
        DeviceParams other = (DeviceParams)obj;
        if(!Intrinsics.areEqual(network, other.network)) return false;
        if(!Intrinsics.areEqual(rom, other.rom)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Consistent with equals, since both use network and rom. The fields are settable, so an
        // instance changed after being used as a set entry or map key may no longer be found under
        // its old hash.
        return network.hashCode() * 31 + rom.hashCode();
    }
    @Override
    @NotNull
    public String toString() {
        return "DeviceParams(network=" + network + ", rom=" + rom + ")";
    }
}
