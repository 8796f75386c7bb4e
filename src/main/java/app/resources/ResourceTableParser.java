/*
 * Reads a little-endian binary resource table from a ByteBuffer into a ResourceTable, gathering a
 * set of locales along the way. parseTable drives the read: it takes a PackageChunk header for the
 * type count, the global string pool and a first TypeChunk header, then calls readTypeChunk once
 * per type. Each readTypeChunk call builds one TypeGroup from the chunks that follow and hands
 * back the next TypeChunk header to the next call. readChunkHeader leaves the buffer at the start
 * of each chunk's body, and every step reads from where the previous one stopped. The buffer is
 * never rewound, so a second parseTable call starts where the first one ended.
 */
package app.resources;

import app.binary.BinaryReader;
import app.binary.ChunkParsers;
import app.binary.Pair2;
import app.error.AppException;
import app.format.ResSlice;
import app.format.ResSliceEntry;
import app.format.StringArray;
import app.resources.chunk.AliasChunk;
import app.resources.chunk.LibraryAlias;
import app.resources.chunk.LibraryChunk;
import app.resources.chunk.LibraryEntry;
import app.resources.chunk.PackageChunk;
import app.resources.chunk.PackageHeader;
import app.resources.chunk.ResourceTable;
import app.resources.chunk.TypeChunk;
import app.resources.chunk.TypeGroup;
import app.resources.chunk.TypeIndex;
import app.resources.chunk.TypeSpecChunk;
import app.resources.chunk.UnknownChunk;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

/**
 * Parser for binary resource tables.
 *
 * Parses the chunks of the table, their string pools, configurations,
 * and locale information.
 */
public class ResourceTableParser {
    public ByteBuffer buffer;
    /**
     * Applied to the buffer in the constructor and to every slice given to a TypeIndex. Changing
     * it after construction affects only those slices.
     */
    public ByteOrder byteOrder = ByteOrder.LITTLE_ENDIAN;
    /**
     * Stays null until parseTable has read the global string pool.
     */
    public ResourceTable table;
    /**
     * Global pool from parseTable, also handed to every TypeIndex built in readTypeChunk.
     */
    public StringArray stringPool;
    /**
     * Gets one locale per type-spec chunk; the HashSet collapses duplicates.
     */
    public Set<Locale> locales;

    public ResourceTableParser(ByteBuffer buffer) {
        // duplicate() shares the bytes but keeps its own position and limit, so parsing never
        // moves the caller's buffer position.
        this.buffer = buffer.duplicate();
        this.buffer.order(byteOrder);
        locales = new HashSet<>();
    }

    /**
     * Returns the live set, not a copy; it is empty until parseTable has run.
     */
    public Set<Locale> getLocales() {
        return locales;
    }

    public ResourceTable getTable() {
        return table;
    }

    /**
     * Parses the resource table from the buffer.
     */
    public void parseTable() {
        // Read the table header
        PackageChunk tableChunk = (PackageChunk) readChunkHeader();

        // Read the global string pool
        ResSlice header = readChunkHeader();
        // The second chunk must be type 1, or the cast fails; the pool is parsed from the position
        // where readChunkHeader left the buffer.
        stringPool = ChunkParsers.parseStringPool(buffer, (ResSliceEntry) header);

        // The table is created only after the pool parses, so a failure here leaves getTable()
        // returning null.
        table = new ResourceTable();
        table.setStringPool(stringPool);

        // Read the first TypeChunk
        TypeChunk typeChunk = (TypeChunk) readChunkHeader();
        // With a type count of zero no group is added, although the first TypeChunk header has
        // already been consumed.
        for (int i = 0; i < tableChunk.getTypeCount(); i++) {
            Pair2<TypeGroup, TypeChunk> nextTypeChunk = readTypeChunk(typeChunk);
            table.addTypeGroup(nextTypeChunk.getFirst());
            // The header returned by this call feeds the next iteration, because readTypeChunk
            // stops just after reading it.
            typeChunk = nextTypeChunk.getSecond();
        }
    }

    /**
     * Reads a chunk header from the buffer.
     */
    public final ResSlice readChunkHeader() {
        // Kept so that the final seek can land at chunkStart + headerSize, whatever each case has
        // read.
        long chunkStart = buffer.position();
        int type = BinaryReader.readUShort(buffer);
        int headerSize = BinaryReader.readUShort(buffer);
        // The common header is 2 + 2 + 4 = 8 bytes: type, header size and chunk size. The unsigned
        // size is narrowed to int.
        int chunkSize = (int) BinaryReader.readUInt32(buffer);
        // A header shorter than the 8 bytes just read would make the seek to chunkStart +
        // headerSize land inside the common header.
        if (headerSize < 8) {
            throw new AppException("Invalid chunk header size: " + headerSize);
        }
        // Each case fills a type-specific object, then seeks to the end of the header so that the
        // body or the next chunk follows. Header bytes left unread are skipped this way.
        switch (type) {
            case 2:
                PackageChunk packageChunk = new PackageChunk(headerSize, chunkSize);
                packageChunk.setTypeCount(BinaryReader.readUInt32(buffer));
                BinaryReader.seek(buffer, checkedPosition(chunkStart + headerSize));
                return packageChunk;
            case 1:
                ResSliceEntry resSliceEntry = new ResSliceEntry(headerSize, chunkSize);
                resSliceEntry.setRowCount(BinaryReader.readUInt32(buffer));
                resSliceEntry.setColCount(BinaryReader.readUInt32(buffer));
                resSliceEntry.setStartOffset(BinaryReader.readUInt32(buffer));
                resSliceEntry.setEndOffset(BinaryReader.readUInt32(buffer));
                resSliceEntry.setPosition(BinaryReader.readUInt32(buffer));
                BinaryReader.seek(buffer, checkedPosition(chunkStart + headerSize));
                return resSliceEntry;
            case 513:
                TypeSpecChunk typeSpecChunk = new TypeSpecChunk(headerSize, chunkSize);
                typeSpecChunk.setTypeId(BinaryReader.readInt(buffer));
                typeSpecChunk.setFlags(BinaryReader.readInt(buffer));
                typeSpecChunk.setEntryCount(BinaryReader.readUShort(buffer));
                typeSpecChunk.setDataStart(BinaryReader.readUInt32(buffer));
                typeSpecChunk.setDataSize(BinaryReader.readUInt32(buffer));
                typeSpecChunk.setPackageHeader(readPackageHeader());
                BinaryReader.seek(buffer, checkedPosition(chunkStart + headerSize));
                return typeSpecChunk;
            case 512:
                TypeChunk typeChunk = new TypeChunk(headerSize, chunkSize);
                typeChunk.setId(BinaryReader.readUInt32(buffer));
                typeChunk.setConfig(ChunkParsers.readConfig(buffer, 128));
                typeChunk.setFlags(BinaryReader.readUInt32(buffer));
                typeChunk.setEntryCount(BinaryReader.readUInt32(buffer));
                typeChunk.setEntriesStart(BinaryReader.readUInt32(buffer));
                typeChunk.setPadding(BinaryReader.readUInt32(buffer));
                BinaryReader.seek(buffer, checkedPosition(chunkStart + headerSize));
                return typeChunk;
            case 514:
                LibraryChunk libraryChunk = new LibraryChunk(headerSize, chunkSize);
                libraryChunk.setFlags(BinaryReader.readInt(buffer));
                libraryChunk.setReserved(BinaryReader.readInt(buffer));
                libraryChunk.setEntryCount(BinaryReader.readUShort(buffer));
                libraryChunk.setNameOffset(BinaryReader.readUInt32(buffer));
                BinaryReader.seek(buffer, checkedPosition(chunkStart + headerSize));
                return libraryChunk;
            case 515:
                AliasChunk aliasChunk = new AliasChunk(headerSize, chunkSize);
                aliasChunk.setAliasCount(BinaryReader.readUInt32(buffer));
                BinaryReader.seek(buffer, checkedPosition(chunkStart + headerSize));
                return aliasChunk;
            case 0:
            // Types 0 and 516 carry only the common header, so the seek skips whatever the header
            // holds.
            case 516:
                // Chunk types without a dedicated header
                BinaryReader.seek(buffer, checkedPosition(chunkStart + headerSize));
                return new UnknownChunk(headerSize, chunkSize);
            default:
                // Any other type aborts the whole parse. For example, type 517 is reported as
                // 0x205.
                throw new AppException("Unexpected chunk Type: 0x" + Integer.toHexString(type));
        }
    }

    /**
     * Reads a TypeChunk.
     */
    public final Pair2<TypeGroup, TypeChunk> readTypeChunk(TypeChunk initialChunk) {
        // First is the built group. Second is set only when a following TypeChunk header is found.
        Pair2<TypeGroup, TypeChunk> result = new Pair2<>();
        TypeGroup group = new TypeGroup(initialChunk);
        result.setFirst(group);
        // The buffer sits just past the TypeChunk header here, and the two pool offsets below are
        // computed from this point.
        long chunkStart = buffer.position();
        // An offset of zero or less means no key pool, and the keys stay unset.
        if (initialChunk.getEntriesStart() > 0) {
            // Seek to the first string pool, relative to the chunk header.
            BinaryReader.seek(buffer, checkedPosition(chunkStart + initialChunk.getEntriesStart() - initialChunk.getSecond()));
            ResSlice keysChunk = readChunkHeader();
            StringArray strings = ChunkParsers.parseStringPool(buffer, (ResSliceEntry) keysChunk);
            group.setKeys(strings);
        }
        // Same rule for the value pool; each pool is read only when its offset is positive.
        if (initialChunk.getValuesStart() > 0) {
            // Seek to the second string pool, relative to the chunk header.
            BinaryReader.seek(buffer, checkedPosition(chunkStart + initialChunk.getValuesStart() - initialChunk.getSecond()));
            ResSlice keysChunk = readChunkHeader();
            StringArray strings = ChunkParsers.parseStringPool(buffer, (ResSliceEntry) keysChunk);
            group.setValues(strings);
        }

        // Parse the remaining chunks until the next TypeChunk is found.
        while (buffer.hasRemaining()) {
            ResSlice chunk = readChunkHeader();
            // Reset after each header so that per-chunk offsets and the closing seek are measured
            // from this chunk's body.
            chunkStart = buffer.position();
            switch (chunk.getFirst()) {
                case 0:
                    // A type-0 chunk swallows all remaining bytes, which ends the loop.
                    BinaryReader.skipBytes(buffer, buffer.remaining());
                    break;
                case 512:
                    result.setSecond((TypeChunk) chunk);
                    // The header is returned with its body unread, so the caller's next
                    // readTypeChunk starts right after it.
                    return result;
                case 513:
                    TypeSpecChunk typeSpecChunk = (TypeSpecChunk) chunk;
                    // checkedCount rejects counts whose 4-byte offsets would overrun the buffer
                    // before allocating. For example, 1000 entries need 4000 remaining bytes.
                    long[] offsets = new long[checkedCount(typeSpecChunk.getEntryCount(), 4)];
                    for (int i = 0; i < typeSpecChunk.getEntryCount(); i++) {
                        offsets[i] = BinaryReader.readUInt32(buffer);
                    }
                    TypeIndex specIndex = new TypeIndex(typeSpecChunk);
                    // Type ids are 1-based into the group's type names, so id 1 reads name 0.
                    String typeName = group.getTypeNames().getString(typeSpecChunk.getTypeId() - 1);
                    specIndex.setTypeName(typeName);
                    long dataStart = chunkStart + typeSpecChunk.getDataStart() - typeSpecChunk.getSecond();
                    BinaryReader.seek(buffer, checkedPosition(dataStart));
                    // The slice runs from the data start to the limit and shares the bytes.
                    // slice() does not carry over the byte order, so it is set again.
                    ByteBuffer sliceBuffer = this.buffer.slice();
                    sliceBuffer.order(byteOrder);
                    specIndex.setBuffer(sliceBuffer);
                    specIndex.setPackageId(group.getPackageId());
                    specIndex.setOffsets(offsets);
                    specIndex.setStringPool(stringPool);
                    group.addTypeIndex(specIndex);
                    locales.add(specIndex.getLocale());
                    // Seeks from this chunk's body by its span, so the next header is read from
                    // there however far the data was read.
                    BinaryReader.seek(buffer, checkedPosition(chunkStart + typeSpecChunk.getSpan()));
                    break;
                case 514:
                    LibraryChunk libraryChunk = (LibraryChunk) chunk;
                    // Same bounds check before allocating library entry offsets.
                    offsets = new long[checkedCount(libraryChunk.getEntryCount(), 4)];
                    for (int i = 0; i < libraryChunk.getEntryCount(); i++) {
                        offsets[i] = BinaryReader.readUInt32(buffer);
                    }
                    LibraryEntry entry = new LibraryEntry(libraryChunk);
                    entry.setEntryOffsets(offsets);
                    // The package id is also used 1-based into the type names.
                    entry.setPackageName(group.getTypeNames().getString(libraryChunk.getPackageId() - 1));
                    group.addLibraryEntry(entry);
                    BinaryReader.seek(buffer, checkedPosition(chunkStart + chunk.getSpan()));
                    break;
                case 515:
                    AliasChunk aliasChunk = (AliasChunk) chunk;
                    // A long counter matches the unsigned count. Each alias consumes a 4-byte id
                    // and a 128-byte padded name, so 132 bytes per alias.
                    for (long i = 0; i < aliasChunk.getAliasCount(); i++) {
                        int pkgId = buffer.getInt();
                        String pkgName = BinaryReader.readPaddedString(buffer, 128);
                        new LibraryAlias(pkgId, pkgName);
                    }
                    BinaryReader.seek(buffer, checkedPosition(chunkStart + chunk.getSpan()));
                    break;
                default:
                    // Types 1, 2 and 516 inside a group, or any unknown type, abort the parse.
                    throw new AppException("unexpected chunk type: 0x" + chunk.getFirst());
            }
        }
        // Reached only when the buffer runs out, leaving the pair's second value unset.
        return result;
    }

    /**
     * Reads a PackageHeader.
     */
    public final PackageHeader readPackageHeader() {
        // Kept to measure how many header bytes were read before skipping the rest.
        final long startPosition = buffer.position();
        PackageHeader result = new PackageHeader();

        long headerSize = BinaryReader.readUInt32(buffer);

        result.setId(buffer.getShort());
        result.setFlags(buffer.getShort());
        // Both 2-byte fields are decoded with the platform charset, and NUL characters are then
        // stripped.
        result.setName(new String(BinaryReader.readBytes(buffer, 2)).replace("\0", ""));
        result.setKeyName(new String(BinaryReader.readBytes(buffer, 2)).replace("\0", ""));
        result.setTypeStringsOffset(BinaryReader.readInt(buffer));
        result.setKeyStringsOffset(BinaryReader.readInt(buffer));
        result.setLastPublicType(BinaryReader.readUShort(buffer));

        long endPosition = buffer.position();
        // The fields above take 4+2+2+2+2+4+4+2 = 22 bytes, so a headerSize of 32 skips 10 padding
        // bytes.
        BinaryReader.skipPadding(buffer, (int) (headerSize - (endPosition - startPosition)));
        return result;
    }

    private long checkedPosition(long position) {
        // Position equal to the limit is allowed, since it marks the end. With a limit of 100, 100
        // passes and 101 throws.
        if (position < 0 || position > buffer.limit()) {
            throw new AppException("Offset out of bounds: " + position);
        }
        return position;
    }

    private int checkedCount(long count, int elementSize) {
        // The product is computed in long and bounded by remaining(), so the int cast below cannot
        // overflow.
        if (count < 0 || count * elementSize > buffer.remaining()) {
            throw new AppException("Entry count out of bounds: " + count);
        }
        return (int) count;
    }
}
