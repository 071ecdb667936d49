/*
 * Static helpers in three groups: decoding of protobuf wire-format bytes; small coroutine,
 * text-layout, geometry and HTTP-header utilities; and Compose UI functions that draw a tabbed
 * balance screen with its cards, buttons and dialogs. The decoders share one DecodeCursor. Each
 * reader puts its decoded value into cursor.intValue, longValue or objectValue and returns the
 * index just past the bytes it consumed, so callers chain reads by passing each returned index to
 * the next call. Every composable follows the same composer protocol: open a restart group, fold
 * per-parameter change bits into a dirty mask, then emit nodes or skip to the group end, close the
 * group, and store a block that replays the call. renderMainScreen drives the UI: it collects
 * state, draws the tab row through renderTabLabel, shows renderBalanceScreen or a chat screen, and
 * opens dialogs through renderSheet. The static fields are constants built once in the static
 * initializer and read by these functions.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.os.Build;
import android.text.Layout;
import android.text.TextUtils;
import android.util.Base64;
import android.view.DragEvent;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import com.bigfatfish.release.data.model.BalanceInfo;
import com.bigfatfish.release.data.model.CheckInState;

import java.io.Closeable;
import java.io.IOException;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;
import kotlinx.coroutines.DisposableHandle;
import kotlinx.coroutines.channels.BufferOverflow;

/**
 * Holds only static members. Being abstract, it cannot be instantiated directly, so every member
 * is reached through the class name.
 */
public abstract class AppHelpers {
    public static final Sentinel sentinel = new Sentinel();
    /**
     * Each SpecEntry pairs a fixed int with a spec factory built in the static block, always with
     * false as the third argument. The balance and main screens pass several of them as button
     * content or as the title and text slots of renderSheet.
     */
    public static final SpecEntry sendButtonContent;
    public static final SpecEntry stateDialogTitle;
    public static final SpecEntry stateDialogText;
    public static final SpecEntry newChatButtonContent;
    public static final SpecEntry switchModelButtonContent;
    public static final SpecEntry actionDialogTitle;
    public static final SpecEntry actionDialogText;
    public static final SpecEntry bindSecondButtonContent;
    public static final SpecEntry primaryFieldLabel;
    public static final SpecEntry secondaryFieldLabel;
    public static final SpecEntry firstRowStartButtonContent;
    public static final SpecEntry firstRowEndButtonContent;
    public static final SpecEntry secondRowStartButtonContent;
    public static final SpecEntry secondRowEndButtonContent;
    public static final SpecEntry wideButtonContent;
    public static final SpecEntry groupBuyButtonContent;
    public static final SpecEntry errorButtonContent;
    public static final SpecEntry sessionsButtonContent;
    public static final SpecEntry iconDialogTitle;
    public static final SpecEntry iconDialogText;
    public static final BooleanHolder falseHolder;
    /**
     * CIE xy chromaticity coordinates of the standard illuminants named by each field. WhitePoint
     * takes x first and y second.
     */
    public static final WhitePoint illuminantC;
    public static final WhitePoint illuminantD50;
    public static final WhitePoint illuminantD60;
    public static final WhitePoint illuminantD65;
    /**
     * XYZ tristimulus values of the D50 white point, scaled so that Y is 1.
     */
    public static final float[] d50Xyz;
    public static final byte[] version015;
    public static final byte[] version010;
    public static final byte[] version009;
    public static final byte[] version005;
    public static final byte[] version001;
    public static final byte[] metadataVersion001;
    public static final byte[] metadataVersion002;
    public static final Symbol noValue;
    /**
     * Colour roles paired with opacity fractions. Several later fields alias an earlier field
     * instead of naming a role. For example, colorOnSurface through colorOnSurfaceFourth all
     * resolve to ColorRole.OnSurface, and the first three of them have opacities 0.38, 0.12 and
     * 0.38.
     */
    public static final ColorRole colorSurface;
    public static final float opacitySurface;
    public static final ColorRole colorOnSurface;
    public static final float opacityOnSurface;
    public static final ColorRole colorOnSurfaceSecond;
    public static final float opacityOnSurfaceSecond;
    public static final ColorRole colorOnSurfaceThird;
    public static final float opacityOnSurfaceThird;
    public static final ColorRole colorSurfaceContainerHighest;
    public static final float opacitySurfaceContainerHighest;
    public static final ColorRole colorSurfaceContainerHighestSecond;
    public static final ColorRole colorOnSurfaceFourth;
    public static final ShapeRole shapeCornerFull;
    public static final float size28Dp;
    public static final ColorRole colorOnPrimary;
    public static final float size24Dp;
    public static final ColorRole colorOnPrimaryContainer;
    public static final ColorRole colorPrimary;
    public static final float size40Dp;
    public static final float size32Dp;
    public static final float width2Dp;
    public static final ShapeRole shapeCornerFullSecond;
    public static final float size52Dp;
    public static final ColorRole colorOutline;
    public static final ColorRole colorOutlineSecond;
    public static final float size16Dp;
    public static final ColorRole colorSurfaceContainerHighestThird;
    public static final ColorRole colorSurfaceContainerHighestFourth;
    public static final DefaultHolder defaultHolder;

    static {
        // Each SpecEntry gets its own factory. The factory is an IntSpecFactory, a ByteSpecFactory
        // whose second argument is always zero, or an OrdinalSpecFactory with indices 0 to 6 in
        // field order. The leading int of each entry is kept exactly as written.
        IntSpecFactory intSpec25 = new IntSpecFactory(25);
        sendButtonContent = new SpecEntry(-2090663301, intSpec25, false);
        ByteSpecFactory byteSpec14 = new ByteSpecFactory(14, (byte) 0);
        stateDialogTitle = new SpecEntry(-156668798, byteSpec14, false);
        ByteSpecFactory byteSpec15 = new ByteSpecFactory(15, (byte) 0);
        stateDialogText = new SpecEntry(-234659069, byteSpec15, false);
        IntSpecFactory intSpec26 = new IntSpecFactory(26);
        newChatButtonContent = new SpecEntry(-581142172, intSpec26, false);
        IntSpecFactory intSpec27 = new IntSpecFactory(27);
        switchModelButtonContent = new SpecEntry(-154587674, intSpec27, false);
        ByteSpecFactory byteSpec16 = new ByteSpecFactory(16, (byte) 0);
        actionDialogTitle = new SpecEntry(-1733263957, byteSpec16, false);
        ByteSpecFactory byteSpec17 = new ByteSpecFactory(17, (byte) 0);
        actionDialogText = new SpecEntry(627496940, byteSpec17, false);
        IntSpecFactory intSpec28 = new IntSpecFactory(28);
        bindSecondButtonContent = new SpecEntry(-1471615854, intSpec28, false);
        ByteSpecFactory byteSpec18 = new ByteSpecFactory(18, (byte) 0);
        primaryFieldLabel = new SpecEntry(2069686239, byteSpec18, false);
        ByteSpecFactory byteSpec19 = new ByteSpecFactory(19, (byte) 0);
        secondaryFieldLabel = new SpecEntry(-1107369336, byteSpec19, false);
        IntSpecFactory intSpec29 = new IntSpecFactory(29);
        firstRowStartButtonContent = new SpecEntry(-198771251, intSpec29, false);
        OrdinalSpecFactory ordinalSpec0 = new OrdinalSpecFactory(0);
        firstRowEndButtonContent = new SpecEntry(2025876534, ordinalSpec0, false);
        OrdinalSpecFactory ordinalSpec1 = new OrdinalSpecFactory(1);
        secondRowStartButtonContent = new SpecEntry(574270700, ordinalSpec1, false);
        OrdinalSpecFactory ordinalSpec2 = new OrdinalSpecFactory(2);
        secondRowEndButtonContent = new SpecEntry(-1496048811, ordinalSpec2, false);
        OrdinalSpecFactory ordinalSpec3 = new OrdinalSpecFactory(3);
        wideButtonContent = new SpecEntry(874369150, ordinalSpec3, false);
        OrdinalSpecFactory ordinalSpec4 = new OrdinalSpecFactory(4);
        groupBuyButtonContent = new SpecEntry(1210600556, ordinalSpec4, false);
        OrdinalSpecFactory ordinalSpec5 = new OrdinalSpecFactory(5);
        errorButtonContent = new SpecEntry(-113224719, ordinalSpec5, false);
        OrdinalSpecFactory ordinalSpec6 = new OrdinalSpecFactory(6);
        sessionsButtonContent = new SpecEntry(25788846, ordinalSpec6, false);
        ByteSpecFactory byteSpec20 = new ByteSpecFactory(20, (byte) 0);
        iconDialogTitle = new SpecEntry(-1584525387, byteSpec20, false);
        ByteSpecFactory byteSpec13 = new ByteSpecFactory(13, (byte) 0);
        iconDialogText = new SpecEntry(-1320828362, byteSpec13, false);
        falseHolder = new BooleanHolder(false);
        illuminantC = new WhitePoint(0.31006F, 0.31616F);
        illuminantD50 = new WhitePoint(0.34567F, 0.3585F);
        illuminantD60 = new WhitePoint(0.32168F, 0.33767F);
        illuminantD65 = new WhitePoint(0.31271F, 0.32902F);
        d50Xyz = new float[]{0.964212F, 1.0F, 0.825188F};
        version015 = new byte[]{48, 49, 53, 0};
        version010 = new byte[]{48, 49, 48, 0};
        version009 = new byte[]{48, 48, 57, 0};
        version005 = new byte[]{48, 48, 53, 0};
        version001 = new byte[]{48, 48, 49, 0};
        metadataVersion001 = new byte[]{48, 48, 49, 0};
        metadataVersion002 = new byte[]{48, 48, 50, 0};
        noValue = new Symbol("NO_VALUE", 10);
        colorSurface = ColorRole.Surface;
        opacitySurface = 1.0F;
        colorOnSurface = ColorRole.OnSurface;
        opacityOnSurface = 0.38F;
        // The alias fields copy an earlier static final, so they depend on assignment order inside
        // this block. Java's definite-assignment rule rejects reading a blank final by simple name
        // before it is set, so moving an alias above its source would not compile.
        colorOnSurfaceSecond = colorOnSurface;
        opacityOnSurfaceSecond = 0.12F;
        colorOnSurfaceThird = colorOnSurfaceSecond;
        opacityOnSurfaceThird = 0.38F;
        colorSurfaceContainerHighest = ColorRole.SurfaceContainerHighest;
        opacitySurfaceContainerHighest = 0.38F;
        colorSurfaceContainerHighestSecond = colorSurfaceContainerHighest;
        colorOnSurfaceFourth = colorOnSurfaceThird;
        shapeCornerFull = ShapeRole.CornerFull;
        size28Dp = 28.0F;
        colorOnPrimary = ColorRole.OnPrimary;
        size24Dp = 24.0F;
        colorOnPrimaryContainer = ColorRole.OnPrimaryContainer;
        colorPrimary = ColorRole.Primary;
        size40Dp = 40.0F;
        size32Dp = 32.0F;
        width2Dp = 2.0F;
        shapeCornerFullSecond = shapeCornerFull;
        size52Dp = 52.0F;
        colorOutline = ColorRole.Outline;
        colorOutlineSecond = colorOutline;
        size16Dp = 16.0F;
        // Three-step alias chain: colorSurfaceContainerHighestFourth equals Third, which equals
        // Second, which equals ColorRole.SurfaceContainerHighest.
        colorSurfaceContainerHighestThird = colorSurfaceContainerHighestSecond;
        colorSurfaceContainerHighestFourth = colorSurfaceContainerHighestThird;
        defaultHolder = new DefaultHolder();
    }

    /**
     * Reads consecutive varint values that share the same tag into the given list.
     */
    public static int parseRepeatedValues(int expectedTag, byte[] bytes, int position, int limit, ListSink list, DecodeCursor cursor) {
        // The caller has already consumed the first tag, so the first value is read without a tag
        // check. The list must be a ListWriter, or the cast throws ClassCastException. Each value
        // is a 32-bit varint taken from cursor.intValue after readVarint32 returns.
        ListWriter writer = (ListWriter) list;
        int next = readVarint32(bytes, position, cursor);
        writer.addInt(cursor.intValue);
        // The loop peeks at the next tag through the scratch index afterTag, and next moves past a
        // value only when its tag matches. On a different tag the method returns next, which still
        // points at that tag, so the caller reads it again. Example with expectedTag 8 and bytes
        // 96 01 08 05 10 from index 0: 150 is added and next becomes 2; tag 8 matches, 5 is added
        // and next becomes 4; tag 16 differs, so 4 is returned. limit bounds only the loop, not
        // the reads inside a varint.
        while (next < limit) {
            int afterTag = readVarint32(bytes, next, cursor);
            if (expectedTag != cursor.intValue) {
                break;
            }
            next = readVarint32(bytes, afterTag, cursor);
            writer.addInt(cursor.intValue);
        }
        return next;
    }

    /**
     * Reads a 64-bit varint; the value is stored in the cursor and the next position is returned.
     */
    public static int readVarint64(byte[] bytes, int position, DecodeCursor cursor) {
        // Bytes are sign-extended when widened, so a non-negative byte is one whose continuation
        // bit is clear. Such a byte is the whole value (0 to 127), and one byte is consumed.
        int next = position + 1;
        long value = bytes[position];
        if (value >= 0L) {
            cursor.longValue = value;
            return next;
        }
        // Multi-byte path. The first two bytes are combined before the loop, and each later byte
        // adds seven more bits at the next shift. Example: AC 02 gives 0x2C | 2 << 7 = 300 and
        // returns position + 2. The loop stops only at a byte whose high bit is clear. If the
        // array ends first, the read throws ArrayIndexOutOfBoundsException.
        int index = position + 2;
        byte current = bytes[next];
        long result = value & 0x7fL | (long) (current & 0x7f) << 7;
        int shift = 7;
        while (current < 0) {
            current = bytes[index];
            shift += 7;
            result |= (long) (current & 0x7f) << shift;
            index++;
        }
        cursor.longValue = result;
        return index;
    }

    /**
     * Looks up the job stored under ContextKeys.jobKey. With no job the call returns quietly. With
     * an inactive job it throws that job's own cancellation exception, so the caller stops at this
     * point.
     */
    public static final void throwIfCancelled(CoroutineContextLike context) {
        JobHandle job = (JobHandle) context.get(ContextKeys.jobKey);
        if (job != null && !job.isActive()) {
            throw job.getCancellationException();
        }
    }

    /**
     * Returns flowSource itself when capacity is 0 or -3 and the policy is SUSPEND, so no extra
     * ChannelFlow layer is added. Any other capacity or policy wraps the source with the given
     * context, capacity and overflow policy.
     */
    public static final FlowLike wrapFlow(FlowSource flowSource, CoroutineContextLike context, int capacity, BufferOverflow bufferOverflow) {
        if ((capacity == 0 || capacity == -3) && bufferOverflow == BufferOverflow.SUSPEND) {
            return flowSource;
        }
        return new ChannelFlow(capacity, bufferOverflow, context, flowSource);
    }

    /**
     * getClass() serves only as a null check: a null composer throws NullPointerException here.
     * Long.hashCode folds the 64-bit compound key into an int by XOR-ing its high and low halves.
     */
    public static final int contextHash(ComposerLike composer) {
        composer.getClass();
        return Long.hashCode(composer.compoundKeyHash);
    }

    /**
     * Returns the compound key unhashed. renderBalanceScreen passes it through Long.hashCode
     * before handing it to each node.
     */
    public static final long contextKey(ComposerLike composer) {
        return composer.compoundKeyHash;
    }

    /**
     * Returns the job stored under ContextKeys.jobKey. When there is none, the ErrorHelper call
     * receives the context and a message, and the trailing null is returned only if that call
     * comes back normally.
     */
    public static final JobHandle requireJob(CoroutineContextLike context) {
        JobHandle job = (JobHandle) context.get(ContextKeys.jobKey);
        if (job != null) {
            return job;
        }
        ErrorHelper.illegalStateWith(context, "Current context doesn't contain Job in it: ");
        return null;
    }

    /**
     * Returns the line for an offset, moving to the previous or next line when the offset sits on a line boundary.
     */
    public static final int lineForOffsetAdjusted(Layout layout, int offset, boolean upstream) {
        if (offset <= 0) {
            return 0;
        }
        if (offset >= layout.getText().length()) {
            return layout.getLineCount() - 1;
        }
        int lineForOffset = layout.getLineForOffset(offset);
        int lineStart = layout.getLineStart(lineForOffset);
        int lineEnd = layout.getLineEnd(lineForOffset);
        // An offset strictly inside a line belongs to that line whatever the direction.
        if (lineStart != offset && lineEnd != offset) {
            return lineForOffset;
        }
        if (lineStart == offset) {
            if (upstream) {
                return lineForOffset - 1;
            }
        } else if (!upstream) {
            return lineForOffset + 1;
        }
        return lineForOffset;
    }

    /**
     * Packs the drag position into a long: x in the high 32 bits, y in the low 32 bits.
     */
    public static final long packDragPosition(DragAndDropEvent dragHolder) {
        // Works on raw float bits rather than rounded coordinates, so intBitsToFloat recovers both
        // values exactly. Masking y with 0xffffffffL stops a negative y's sign bit from filling
        // the high half. Example: x 1.0 (bits 0x3F800000) and y 2.0 (bits 0x40000000) pack to
        // 0x3F80000040000000. The cast throws ClassCastException if event is not a DragEvent.
        DragEvent dragEvent = (DragEvent) dragHolder.event;
        float x = dragEvent.getX();
        float y = dragEvent.getY();
        return (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 0xffffffffL;
    }

    /**
     * A CancellableJob gets the handler directly. Any other JobHandle receives it through
     * invokeOnCompletion: the handler's own isOnCancelling flag supplies the first argument, and a
     * FunctionRefAdapter forwards the completion Throwable to the handler's invoke method.
     */
    public static final DisposableHandle attachCancellationHandler(JobHandle job, boolean invokeImmediately, ExceptionHandler handler) {
        if (job instanceof CancellableJob) {
            return ((CancellableJob) job).attachCompletionHandler(invokeImmediately, handler);
        }
        return job.invokeOnCompletion(handler.isOnCancelling(), invokeImmediately,
                new FunctionRefAdapter(1, handler, ExceptionHandler.class, "invoke", "invoke(Ljava/lang/Throwable;)V", 0, 2));
    }

    /**
     * A context with no job counts as active, so code running outside any job never reads as
     * cancelled.
     */
    public static final boolean isJobActive(CoroutineContextLike context) {
        JobHandle job = (JobHandle) context.get(ContextKeys.jobKey);
        return job == null || job.isActive();
    }

    /**
     * Appends one PointerInputElement, carrying the three states and the enabled flag, after the
     * existing chain, so earlier modifiers stay in front.
     */
    public static final ModifierChain addPointerInput(ModifierChain modifierChain, DragState dragState, ScrollState scrollState, ShapeState shapeState, boolean enabled) {
        return modifierChain.then(new PointerInputElement(dragState, scrollState, shapeState, enabled));
    }

    /**
     * Reads a length-delimited message into the given instance.
     */
    public static int parseMessage(Object message, MessageParser parser, byte[] bytes, int position, int limit, DecodeCursor cursor) throws InvalidProtocolException {
        // The length prefix is a varint. A first byte that reads as negative has its continuation
        // bit set, so readVarint32Slow finishes the prefix from the next byte and leaves the
        // length in cursor.intValue.
        int next = position + 1;
        int length = bytes[position];
        if (length < 0) {
            next = readVarint32Slow(length, bytes, next, cursor);
            length = cursor.intValue;
        }
        // Comparing length with limit - next, rather than comparing next + length with limit,
        // keeps a huge length from overflowing the sum. Only the bytes from next up to end go to
        // mergeFrom; the filled instance is left in cursor.objectValue, and end becomes the next
        // read index. Example: prefix 03 at index 10 with limit 20 parses bytes 11 to 13 and
        // returns 14.
        if (length >= 0 && length <= limit - next) {
            int end = next + length;
            parser.mergeFrom(message, bytes, next, end, cursor);
            cursor.objectValue = message;
            return end;
        }
        throw InvalidProtocolException.truncatedMessage();
    }

    /**
     * Creates headers from alternating names and values.
     */
    public static Headers headersOf(String... namesAndValues) {
        try {
            // Names and values must come in pairs, so an odd count is rejected before any
            // trimming. Example: two strings form one header, while three fail here.
            if (namesAndValues.length % 2 != 0) {
                Checks.illegalArgument("Expected alternating header names and values");
                return null;
            }
            // Trims a copy, so the caller's array keeps its own strings. Each entry is checked for
            // null and then stripped of surrounding whitespace by Kotlin's trim.
            String[] trimmed = namesAndValues.clone();
            for (int length = trimmed.length, i = 0; i < length; ++i) {
                String str = trimmed[i];
                if (str == null) {
                    Checks.illegalArgument("Headers cannot be null");
                    return null;
                }
                trimmed[i] = StringsKt.trim((CharSequence) str).toString();
            }
            // Walks even indices from 0 up to last, checking each name and then the value after
            // it. The loop runs only when last is non-negative and stops once index reaches last.
            // The trimmed and validated array goes to Headers as is.
            int last = TextFieldHelper.progressionLastElement(0, trimmed.length - 1, 2);
            if (last >= 0) {
                int index = 0;
                while (true) {
                    String name = trimmed[index];
                    String value = trimmed[index + 1];
                    checkHeaderName(name);
                    checkHeaderValue(value, name);
                    if (index == last) {
                        break;
                    }
                    index += 2;
                }
            }
            return new Headers(trimmed);
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * The 0x10 bit of defaults marks alpha as not supplied, so alpha becomes 1.0 (fully opaque).
     * The painter is always centred through ContextKeys.center, and the new element goes after the
     * existing chain.
     */
    public static ModifierChain applyBackground(ModifierChain modifierChain, PainterSource painter, Marker contentScale, float alpha, ColorFilter colorFilter, int defaults) {
        Alignment center = ContextKeys.center;
        if ((defaults & 0x10) != 0) {
            alpha = 1.0f;
        }
        return modifierChain.then(new PainterElement(painter, center, contentScale, alpha, colorFilter));
    }

    /**
     * Loads Base64-encoded byte arrays from a string-array resource or from an array of such resources.
     */
    public static List loadBase64Arrays(Resources resources, int resourceId) {
        // Resource id 0 means no resource, so an empty list is returned without opening a
        // TypedArray.
        if (resourceId == 0) {
            return Collections.EMPTY_LIST;
        }
        // The finally block recycles the TypedArray on every exit path, including the early empty
        // return and a decode failure.
        TypedArray typedArray = resources.obtainTypedArray(resourceId);
        try {
            if (typedArray.length() == 0) {
                return Collections.EMPTY_LIST;
            }
            ArrayList list = new ArrayList<>();
            // Type 1 is TypedValue.TYPE_REFERENCE. When the first item is a reference, the
            // resource is read as an array of string-array references, producing one decoded inner
            // list per referenced array. Items whose id reads as 0 are skipped, and only the first
            // item's type is checked.
            if (typedArray.getType(0) == 1) {
                for (int i = 0; i < typedArray.length(); ++i) {
                    int nestedId = typedArray.getResourceId(i, 0);
                    if (nestedId != 0) {
                        String[] stringArray = resources.getStringArray(nestedId);
                        ArrayList<byte[]> decoded = new ArrayList<>();
                        for (String s : stringArray) {
                            decoded.add(Base64.decode(s, 0));
                        }
                        list.add(decoded);
                    }
                }
            } else {
                // Otherwise the resource is itself a string array, and the result holds exactly
                // one inner list. Flag 0 is Base64.DEFAULT, and a malformed string makes
                // Base64.decode throw IllegalArgumentException.
                String[] stringArray = resources.getStringArray(resourceId);
                ArrayList<byte[]> decoded = new ArrayList<>();
                for (String s : stringArray) {
                    decoded.add(Base64.decode(s, 0));
                }
                list.add(decoded);
            }
            return list;
        } finally {
            typedArray.recycle();
        }
    }

    /**
     * Keeps one HostState per call site across compositions. The group's slot is filled on first
     * composition and read back on later ones.
     */
    public static final HostState rememberHost(ComposerLike composer) {
        composer.startGroupWithFlag(206, OpaqueKey.referenceKey);
        if (composer.inserting) {
            SlotWriterOps.markGroup(composer.writer);
        }
        // A slot that is not a HostHolderMarker (for example, an empty slot on first composition)
        // leads to a new HostState. It is built from the composer's key hash, scope and
        // source-marker settings and the composition's observer holder, and recordEffect registers
        // its holder with the composer.
        Object slot = composer.currentSlot();
        HostHolderMarker holder;
        if (slot instanceof HostHolderMarker) {
            holder = (HostHolderMarker) slot;
        } else {
            holder = null;
        }
        if (holder == null) {
            holder = new ObserverHolder(new HostInner(new HostState(composer, composer.compoundKeyHash, composer.forceRecomposeScopes,
                    composer.sourceMarkersEnabled, composer.composition.observerHolder)), -1);
            composer.recordEffect(holder);
        }
        // Runs on every composition, not only the first, so the host always holds the composition
        // locals in scope at this call site.
        HostState host = ((HostInner) holder.value).state;
        CompositionLocalMap locals = composer.currentCompositionLocalMap();
        host.compositionLocals.setValue(locals);
        composer.endGroup(false);
        return host;
    }

    /**
     * Math.round rounds halves toward positive infinity (2.5 gives 3, -2.5 gives -2) and saturates
     * infinities to Integer.MIN_VALUE or Integer.MAX_VALUE. NaN goes to Checks.illegalArgument,
     * and 0 is returned only if that call returns.
     */
    public static int safeRoundFloat(float value) {
        if (!Float.isNaN(value)) {
            return Math.round(value);
        }
        Checks.illegalArgument("Cannot round NaN value.");
        return 0;
    }

    /**
     * Same rules as safeRoundFloat with long results: halves round up (-0.5 gives 0) and
     * infinities saturate to the Long range. NaN goes through Checks.illegalArgument.
     */
    public static long safeRoundDouble(double value) {
        if (!Double.isNaN(value)) {
            return Math.round(value);
        }
        Checks.illegalArgument("Cannot round NaN value.");
        return 0L;
    }

    /**
     * Uses index & (length - 1) as a cheap modulo, which matches index % length only when the
     * array length is a power of two. The long is narrowed to int before masking. Example: with
     * length 8, index 13 stores at slot 5 and index -1 wraps to slot 7.
     */
    public static final void setSlot(Object[] array, long index, Object value) {
        array[(int) index & array.length - 1] = value;
    }

    /**
     * Maps a transition state to its enter/exit phase.
     */
    public static final EnterExitState resolveVisibility(Transition transition, Function1<Object, Object> visible, Object state, ComposerLike composer) {
        // Each call opens its own group keyed on the transition, so the remembered flag below
        // belongs to this call site alone.
        composer.startGroupWithTag(-422486745, 0, transition, null);
        boolean seeking = transition.isSeeking();
        TransitionState current = transition.currentStateHolder;
        EnterExitState result = EnterExitState.PreEnter;
        EnterExitState postExit = EnterExitState.PostExit;
        EnterExitState visibleState = EnterExitState.Visible;
        // While seeking, only states are compared: Visible if the given state is visible, else
        // PostExit if the transition's current state is visible, else PreEnter. The empty
        // replaceable group gives this branch its own key, so it never reuses the other branch's
        // remembered slot.
        if (seeking) {
            composer.startReplaceableGroup(-212166497);
            composer.endGroup(false);
            if ((Boolean) visible.invoke(state)) {
                result = visibleState;
            } else if ((Boolean) visible.invoke(current.getCurrentState())) {
                result = postExit;
            }
        } else {
            composer.startReplaceableGroup(-211892364);
            // The remembered flag latches true the first time the current state is visible, and
            // nothing here clears it. So after any visible moment, a hidden target yields PostExit
            // rather than PreEnter. Example: current visible and target hidden gives PostExit; on
            // a fresh call site with both hidden the result is PreEnter.
            Object cached = composer.rememberedValue();
            if (cached == ComposerEmpty.empty) {
                cached = StateFactory.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(cached);
            }
            MutableStateHolder wasVisible = (MutableStateHolder) cached;
            if ((Boolean) visible.invoke(current.getCurrentState())) {
                wasVisible.setValue(Boolean.TRUE);
            }
            if ((Boolean) visible.invoke(state)) {
                result = visibleState;
            } else if ((Boolean) wasVisible.getValue()) {
                result = postExit;
            }
            composer.endGroup(false);
        }
        composer.endGroup(false);
        return result;
    }

    /**
     * Clamps the value to [0, 1]; stores NaN when clamping changed it noticeably and returns whether a value was stored.
     */
    public static final int clampToUnitIndex(float value, float[] array, int index) {
        // Clamps into [0, 1], then compares with the input; a shift larger than 1.05e-6 marks the
        // value as out of range by storing NaN. Examples: -0.5 stores NaN and returns 0; 1.000001
        // clamps to 1 within tolerance, so 1 is stored and 1 returned. A NaN input fails both
        // comparisons, is stored as NaN and returns 0.
        float clamped = 0.0F;
        if (!(value < 0.0F)) {
            clamped = value;
        }
        if (clamped > 1.0F) {
            clamped = 1.0F;
        }
        if (Math.abs(clamped - value) > 1.05e-06F) {
            clamped = Float.NaN;
        }
        array[index] = clamped;
        return !Float.isNaN(clamped) ? 1 : 0;
    }

    public static final void renderSheet(Function0<Object> onDismiss, SpecEntry confirmButton, ModifierChain modifier, Function2<Object, Object, Object> dismissButton,
            Function2<Object, Object, Object> title, Function2<Object, Object, Object> text, Shape shape, long containerColor, long iconColor, long titleColor,
            long textColor, RenderConfig properties, ComposerLike composer, int changed, int defaults) {
        // Each parameter has a three-bit group in changed and dirty, starting at bit 1 for the
        // first. In each group, 4 means different and 2 means same. Groups the caller left at zero
        // are filled by asking the composer. Example: onDismiss under mask 6 becomes 4 if
        // changedInstance sees a new instance, and 2 otherwise.
        composer.startRestartGroup(94478519);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changedInstance(onDismiss) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedInstance(confirmButton) ? 32 : 16;
        }
        // The groups under 0x180 and 0x6000 are set to fixed bits unconditionally. When the caller
        // left them at zero, the groups under 0xc00000, 0x6000000 and 0x30000000 also get their
        // "same" bit without any comparison. So those slots never by themselves make this function
        // run again.
        int withModifier = dirty | 0x180;
        int dismissDefault = defaults & 8;
        Function2<Object, Object, Object> dismiss;
        // The 8 bit of defaults marks dismissButton as not supplied. Its group is then filled
        // (0xd80 also contains the 0x180 bits), and the value itself is nulled later in the
        // defaults branch.
        if (dismissDefault != 0) {
            withModifier = dirty | 0xd80;
            dismiss = dismissButton;
        } else if ((changed & 0xc00) == 0) {
            dismiss = dismissButton;
            withModifier |= composer.changedInstance(dismissButton) ? 2048 : 1024;
        } else {
            dismiss = dismissButton;
        }
        int flags = withModifier | 0x6000;
        if ((0x30000 & changed) == 0) {
            flags |= composer.changedInstance(title) ? 131072 : 65536;
        }
        if ((0x180000 & changed) == 0) {
            flags |= composer.changedInstance(text) ? 1048576 : 524288;
        }
        if ((0xc00000 & changed) == 0) {
            flags |= 0x400000;
        }
        if ((0x6000000 & changed) == 0) {
            flags |= 0x2000000;
        }
        if ((0x30000000 & changed) == 0) {
            flags |= 0x10000000;
        }
        RenderConfig resolvedProperties;
        ModifierChain resolvedModifier;
        Shape resolvedShape;
        // Runs the body when the force bit is set or when any group sampled by 0x12492493 does not
        // read "same". That mask picks bit 0 plus the 2-valued bit of each of ten groups, and
        // 306783378 (0x12492492) is the pattern with every group at "same" and bit 0 clear.
        // Example: a new onDismiss instance leaves 4 in its group, so bit 1 is clear, the masked
        // value differs and the dialog is recomposed.
        if (composer.shouldExecute(flags & 1, (0x12492493 & flags) != 306783378)) {
            composer.startDefaults();
            int passedFlags;
            // When bit 0 of changed is set and defaults are still valid, the caller's arguments
            // are kept. Otherwise the shape, all four colours, the properties and the modifier
            // come from dialog tokens, a new RenderConfig and the empty modifier, without
            // consulting the defaults mask. Only dismiss checks its own default bit.
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                // 0x803fffff keeps bit 31 and bits 0 to 21. It clears bits 22 to 30, which hold
                // the last three groups filled with fixed bits above. The delegate call then also
                // drops bits 0 and 31 through 0x7ffffffe.
                passedFlags = flags & 0x803fffff;
                resolvedModifier = modifier;
                resolvedShape = shape;
                resolvedProperties = properties;
            } else {
                if (dismissDefault != 0) {
                    dismiss = null;
                }
                resolvedShape = ShapeTokens.shapeFor(DialogTokens.containerShape, composer);
                containerColor = ColorSchemeTokens.resolveColor(DialogTokens.containerColor, composer);
                iconColor = ColorSchemeTokens.resolveColor(DialogTokens.iconContentColor, composer);
                passedFlags = flags & 0x803fffff;
                titleColor = ColorSchemeTokens.resolveColor(DialogTokens.titleContentColor, composer);
                textColor = ColorSchemeTokens.resolveColor(DialogTokens.textContentColor, composer);
                resolvedProperties = new RenderConfig();
                resolvedModifier = ModifierCompanion.instance;
            }
            composer.endDefaults();
            AlertDialogHelper.renderDialog(onDismiss, confirmButton, resolvedModifier, dismiss, title, text, resolvedShape, containerColor, iconColor,
                    titleColor, textColor, resolvedProperties, composer, passedFlags & 0x7ffffffe, 3456);
        } else {
            composer.skipToGroupEnd();
            resolvedShape = shape;
            resolvedProperties = properties;
            resolvedModifier = modifier;
        }
        // A non-null scope receives a block that captures the resolved values rather than the
        // arguments as received, plus changed and defaults, so a later recomposition replays this
        // call with them.
        ScopeUpdater scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new renderSheet(onDismiss, confirmButton, resolvedModifier, dismiss, title, text, resolvedShape, containerColor,
                    iconColor, titleColor, textColor, resolvedProperties, changed, defaults, 1);
        }
    }

    /**
     * Shows content with enter and exit transitions driven by a parent transition.
     */
    public static final void renderTransitionContent(Transition transition, Function1<Object, Object> visible, ModifierChain modifier, EnterTransition enter,
            ExitTransition exit, Function2<Object, Object, Object> shouldDispose, SpecEntry content, ComposerLike composer, int changed) {
        // Every parameter except content is compared and folded into dirty; content's group
        // (0x180000) is set to "same" without comparison. The execution test uses mask 0x492493
        // against 4793490 (0x492492) the same way renderSheet does.
        composer.startRestartGroup(1912839215);
        int dirty = changed | (composer.changed(transition) ? 4 : 2) | (composer.changedInstance(visible) ? 32 : 16)
                | (composer.changed(modifier) ? 256 : 128) | (composer.changed(enter) ? 2048 : 1024)
                | (composer.changed(exit) ? 16384 : 8192) | (composer.changedInstance(shouldDispose) ? 131072 : 65536) | 0x180000;
        if (composer.shouldExecute(dirty & 1, (0x492493 & dirty) != 4793490)) {
            StateValueHolder targetState = transition.targetState;
            TransitionState currentState = transition.currentStateHolder;
            // Nothing is emitted when the child would be hidden both now and at the target and the
            // transition is neither seeking nor running. The empty group keeps a separate key for
            // that case.
            if (!(Boolean) visible.invoke(targetState.getValue()) && !(Boolean) visible.invoke(currentState.getCurrentState())
                    && !transition.isSeeking() && !transition.isRunning()) {
                composer.startReplaceableGroup(-272333293);
                composer.endGroup(false);
            } else {
                composer.startReplaceableGroup(-232413539);
                // transitionFlags is the transition's group taken from dirty. (transitionFlags ^
                // 6) > 4 holds for 0 (unknown, so the composer is asked) and fails for 2 (same),
                // while a group of 4 (different) invalidates through the second test. When
                // invalid, the remembered initial state is replaced with the transition's current
                // state.
                int transitionDirty = dirty & 0xe;
                int flags = transitionDirty | 0x30;
                int transitionFlags = flags & 0xe;
                int invalid = (transitionFlags ^ 6) > 4 && composer.changed(transition) || (flags & 6) == 4 ? 1 : 0;
                Object cachedInitial = composer.rememberedValue();
                Marker empty = ComposerEmpty.empty;
                if (invalid != 0 || cachedInitial == empty) {
                    cachedInitial = currentState.getCurrentState();
                    composer.updateRememberedValue(cachedInitial);
                }
                // While seeking, the live current state is used instead of the remembered one, so
                // a seek follows the parent's current state directly.
                Object initial = transition.isSeeking() ? currentState.getCurrentState() : cachedInitial;
                composer.startReplaceableGroup(1844425648);
                // Both ends are mapped to EnterExitState through resolveVisibility, each inside
                // its own group, so their remembered latches stay separate.
                EnterExitState initialState = resolveVisibility(transition, visible, initial, composer);
                composer.endGroup(false);
                Object targetValue = transition.targetState.getValue();
                composer.startReplaceableGroup(1844425648);
                EnterExitState targetEnterExit = resolveVisibility(transition, visible, targetValue, composer);
                composer.endGroup(false);
                // The child transition is created once per call site and recreated when the parent
                // reports a change. It starts at the mapped initial state, and its label is the
                // parent's label plus a fixed suffix.
                int childFlags = transitionFlags | 0xc00;
                AnimationTypes floatConverter = TransitionFactory.floatConverter;
                int childMask = childFlags & 0xe ^ 6;
                int childInvalid = childMask > 4 && composer.changed(transition) || (childFlags & 6) == 4 ? 1 : 0;
                Object cachedChild = composer.rememberedValue();
                if (childInvalid != 0 || cachedChild == empty) {
                    MutableTransitionState childStateHolder = new MutableTransitionState(initialState);
                    String label = transition.label.concat(" > EnterExitTransition");
                    cachedChild = new Transition(childStateHolder, transition, label);
                    composer.updateRememberedValue(cachedChild);
                }
                Transition childTransition = (Transition) cachedChild;
                // The sync lambda is rebuilt when either the parent or the child changes. It is
                // passed, together with the child, to disposableEffect.
                boolean syncChanged = (childMask > 4 && composer.changed(transition) || (childFlags & 6) == 4) | composer.changed(childTransition);
                Object cachedSync = composer.rememberedValue();
                if (syncChanged || cachedSync == empty) {
                    cachedSync = new TransitionSyncLambda(transition, 23, childTransition);
                    composer.updateRememberedValue(cachedSync);
                }
                ConstantsHolder.disposableEffect(childTransition, (Function1<Object, Object>) cachedSync, composer);
                // Seeking pushes both mapped ends into the child. Otherwise the child only
                // receives the new target, and its seeking flag is set back to false.
                if (transition.isSeeking()) {
                    childTransition.seekTo(initialState, targetEnterExit);
                } else {
                    childTransition.updateTarget(targetEnterExit);
                    childTransition.seekingFlag.setValue(Boolean.FALSE);
                }
                // shouldDispose sits behind rememberUpdatedState, so code holding disposeState
                // reads the latest lambda. Its first result, computed from the child's current and
                // target states, seeds the remembered dispose flag, and that flag is then passed
                // with the check to the launched effect.
                MutableStateHolder disposeState = StateFactory.rememberUpdatedState(shouldDispose, composer);
                TransitionState childStateForDispose = childTransition.currentStateHolder;
                TransitionState childState = childTransition.currentStateHolder;
                StateValueHolder childTarget = childTransition.targetState;
                Object initialDispose = shouldDispose.invoke(childStateForDispose.getCurrentState(), childTarget.getValue());
                boolean updateChanged = composer.changed(childTransition) | composer.changed(disposeState);
                Object cachedUpdate = composer.rememberedValue();
                if (updateChanged || cachedUpdate == empty) {
                    cachedUpdate = new TargetUpdateLambda(childTransition, disposeState, null, 1);
                    composer.updateRememberedValue(cachedUpdate);
                }
                Function2<Object, Object, Object> disposeCheck = (Function2<Object, Object, Object>) cachedUpdate;
                Object cachedDispose = composer.rememberedValue();
                if (cachedDispose == empty) {
                    cachedDispose = StateFactory.mutableStateOf(initialDispose);
                    composer.updateRememberedValue(cachedDispose);
                }
                MutableStateHolder shouldDisposeState = (MutableStateHolder) cachedDispose;
                boolean effectChanged = composer.changedInstance(disposeCheck);
                Object cachedEffect = composer.rememberedValue();
                if (effectChanged || cachedEffect == empty) {
                    cachedEffect = new VisibilityLambda(disposeCheck, shouldDisposeState, null, 0);
                    composer.updateRememberedValue(cachedEffect);
                }
                ConstantsHolder.launchedEffect(composer, (Function2<Object, Object, Object>) cachedEffect, EmptyEffect.unit);
                Object childCurrentValue = childState.getCurrentState();
                EnterExitState postExit = EnterExitState.PostExit;
                // Content is removed only after the child has settled at PostExit, with both
                // current and target PostExit, and the dispose flag reads true. Until then the
                // content stays composed.
                if (childCurrentValue == postExit && childTarget.getValue() == postExit && (Boolean) shouldDisposeState.getValue()) {
                    composer.startReplaceableGroup(-272333293);
                    composer.endGroup(false);
                } else {
                    composer.startReplaceableGroup(-231383533);
                    // The content scope is recreated only when the transition's group is exactly 4
                    // (reported different).
                    int scopeInvalid = transitionDirty == 4 ? 1 : 0;
                    Object cachedScope = composer.rememberedValue();
                    if (scopeInvalid != 0 || cachedScope == empty) {
                        cachedScope = new AnimatedVisibilityScope();
                        composer.updateRememberedValue(cachedScope);
                    }
                    AnimatedVisibilityScope contentScope = (AnimatedVisibilityScope) cachedScope;
                    AnimationSpec defaultSpec = AnimationDefaults.defaultSpec;
                    Object cachedNoOp = composer.rememberedValue();
                    if (cachedNoOp == empty) {
                        cachedNoOp = NodeFactory.noOp;
                        composer.updateRememberedValue(cachedNoOp);
                    }
                    Function0<Object> noOp = (Function0<Object>) cachedNoOp;
                    boolean enterChanged = composer.changed(childTransition);
                    Object cachedEnter = composer.rememberedValue();
                    if (enterChanged || cachedEnter == empty) {
                        cachedEnter = StateFactory.mutableStateOf(enter);
                        composer.updateRememberedValue(cachedEnter);
                    }
                    MutableStateHolder enterState = (MutableStateHolder) cachedEnter;
                    Object currentValue = childState.getCurrentState();
                    Object targetNow = childTarget.getValue();
                    EnterExitState visibleState = EnterExitState.Visible;
                    // Enter spec rules. Once the child rests at Visible, the stored spec resets to
                    // NONE, or to the caller's enter while seeking. While heading to Visible, the
                    // stored and new specs merge: the new fade wins unless it is null, and entries
                    // from the new effects map replace those with the same keys. Example: stored
                    // {a, b} and new {b', c} merge to {a, b', c}, in that insertion order.
                    if (currentValue == targetNow && childState.getCurrentState() == visibleState) {
                        if (childTransition.isSeeking()) {
                            enterState.setValue(enter);
                        } else {
                            enterState.setValue(EnterTransition.NONE);
                        }
                    } else if (childTarget.getValue() == visibleState) {
                        TransitionData previous = ((EnterTransition) enterState.getValue()).data;
                        Object none = EnterTransition.NONE;
                        TransitionData next = enter.data;
                        Fade nextFade = next.fade;
                        Fade fade = nextFade == null ? previous.fade : nextFade;
                        Map previousEffects = previous.effectsMap;
                        Map nextEffects = next.effectsMap;
                        previousEffects.getClass();
                        nextEffects.getClass();
                        LinkedHashMap merged = new LinkedHashMap<>(previousEffects);
                        merged.putAll(nextEffects);
                        TransitionData combined = new TransitionData(fade, null, merged, 32);
                        enterState.setValue(new EnterTransition(combined));
                    }
                    EnterTransition resolvedEnter = (EnterTransition) enterState.getValue();
                    // The exit spec follows the same rules with two differences: merging happens
                    // whenever the target is not Visible, and hold is true if either the stored or
                    // the new spec holds.
                    boolean exitChanged = composer.changed(childTransition);
                    Object cachedExit = composer.rememberedValue();
                    if (exitChanged || cachedExit == empty) {
                        cachedExit = StateFactory.mutableStateOf(exit);
                        composer.updateRememberedValue(cachedExit);
                    }
                    MutableStateHolder exitState = (MutableStateHolder) cachedExit;
                    if (childState.getCurrentState() == childTarget.getValue() && childState.getCurrentState() == visibleState) {
                        if (childTransition.isSeeking()) {
                            exitState.setValue(exit);
                        } else {
                            exitState.setValue(ExitTransition.NONE);
                        }
                    } else if (childTarget.getValue() != visibleState) {
                        TransitionData previous = ((ExitTransition) exitState.getValue()).data;
                        Object none = ExitTransition.NONE;
                        TransitionData next = exit.data;
                        Fade nextFade = next.fade;
                        Fade fade = nextFade == null ? previous.fade : nextFade;
                        boolean hold = next.hold || previous.hold;
                        Map previousEffects = previous.effectsMap;
                        Map nextEffects = next.effectsMap;
                        previousEffects.getClass();
                        nextEffects.getClass();
                        AbstractMap merged = new LinkedHashMap<>(previousEffects);
                        merged.putAll(nextEffects);
                        TransitionData combined = new TransitionData(fade, null, hold, merged);
                        exitState.setValue(new ExitTransition(combined));
                    }
                    ExitTransition resolvedExit = (ExitTransition) exitState.getValue();
                    TransitionData enterData = resolvedEnter.data;
                    TransitionData exitData = resolvedExit.data;
                    composer.startReplaceableGroup(133898448);
                    composer.endGroup(false);
                    composer.startReplaceableGroup(134101063);
                    composer.endGroup(false);
                    composer.startReplaceableGroup(134345095);
                    composer.endGroup(false);
                    float[] defaultFloats = ArrayDefaults.floats;
                    composer.startReplaceableGroup(135150476);
                    composer.endGroup(false);
                    AnimationSpec alphaConverter = ModifierUtils.alphaConverter;
                    TransitionAnim alphaAnimation;
                    // An alpha animation is created only when the enter or exit spec carries a
                    // fade, and its label string is remembered once in a slot. With no fade,
                    // alphaAnimation stays null and the layer block receives null.
                    if ((enterData.fade == null && exitData.fade == null ? 0 : 1) != 0) {
                        composer.startReplaceableGroup(-703879421);
                        Object cachedLabel = composer.rememberedValue();
                        if (cachedLabel == empty) {
                            cachedLabel = "Built-in alpha";
                            composer.updateRememberedValue("Built-in alpha");
                        }
                        alphaAnimation = TransitionFactory.createDeferredAnimation(childTransition, alphaConverter, (String) cachedLabel, composer, 384, 0);
                        composer.endGroup(false);
                    } else {
                        composer.startReplaceableGroup(-703709976);
                        composer.endGroup(false);
                        alphaAnimation = null;
                    }
                    composer.startReplaceableGroup(-703472888);
                    composer.endGroup(false);
                    composer.startReplaceableGroup(-703222904);
                    composer.endGroup(false);
                    // The layer block is remembered and rebuilt when the alpha animation instance,
                    // either resolved spec or the child transition changes.
                    boolean layerChanged = composer.changedInstance(alphaAnimation) | composer.changed(resolvedEnter) | composer.changed(resolvedExit)
                            | composer.changedInstance(null) | composer.changed(childTransition) | composer.changedInstance(null);
                    Object cachedLayer = composer.rememberedValue();
                    if (layerChanged || cachedLayer == empty) {
                        cachedLayer = new TransitionAnimLambda(alphaAnimation, null, childTransition, resolvedEnter, resolvedExit, null);
                        composer.updateRememberedValue(cachedLayer);
                    }
                    TransitionAnimLambda layerBlock = (TransitionAnimLambda) cachedLayer;
                    boolean wrapperChanged = composer.changedBoolean(true) | composer.changed(noOp);
                    Object cachedWrapper = composer.rememberedValue();
                    if (wrapperChanged || cachedWrapper == empty) {
                        cachedWrapper = new ClipBlock(noOp, true);
                        composer.updateRememberedValue(cachedWrapper);
                    }
                    Function1<Object, Object> wrapperCheck = (Function1<Object, Object>) cachedWrapper;
                    ModifierCompanion modifierRoot = ModifierCompanion.instance;
                    // Builds the enter/exit layer: a graphics-layer modifier driven by a
                    // remembered ClipBlock, then an EnterExitModifier carrying the child
                    // transition, both resolved specs, the no-op callback and the layer block. The
                    // caller's modifier is placed in front of all of it.
                    ModifierChain enterExitModifier = GraphicsLayerHelper.layerModifier(modifierRoot, wrapperCheck)
                            .then(new EnterExitModifier(childTransition, resolvedEnter, resolvedExit, noOp, layerBlock)).then(modifierRoot);
                    composer.startReplaceableGroup(-7432681);
                    composer.endGroup(false);
                    ModifierChain combinedModifier = modifier.then(enterExitModifier.then(modifierRoot));
                    // The measure policy is created once per call site around the content scope.
                    Object cachedPolicy = composer.rememberedValue();
                    if (cachedPolicy == empty) {
                        cachedPolicy = new AnimatedEnterExitMeasurePolicy(contentScope);
                        composer.updateRememberedValue(cachedPolicy);
                    }
                    AnimatedEnterExitMeasurePolicy measurePolicy = (AnimatedEnterExitMeasurePolicy) cachedPolicy;
                    int hashCode = Long.hashCode(composer.compoundKeyHash);
                    CompositionLocalMap localMap = composer.currentCompositionLocalMap();
                    ModifierChain materialized = Layouts.materializeModifier(composer, combinedModifier);
                    NodeSupport.instance.getClass();
                    NodeFactory nodeConstructor = ComposeNodeConstants.constructor;
                    // Emits the layout node: created while the composer is inserting, reused
                    // otherwise. Its measure policy, locals, key hash and modifier are updated in
                    // that order, then content renders inside it with the shared scope, and
                    // endGroup(true) closes the node.
                    composer.startNode();
                    if (composer.inserting) {
                        composer.createNode(nodeConstructor);
                    } else {
                        composer.useNode();
                    }
                    NodeUpdater.update(composer, ComposeNodeConstants.setMeasurePolicy, measurePolicy);
                    NodeUpdater.update(composer, ComposeNodeConstants.setLocalMap, localMap);
                    NodeUpdater.updateHash(composer, hashCode, ComposeNodeConstants.setCompositeKeyHash);
                    NodeUpdater.reconcile(composer, ComposeNodeConstants.hashHook);
                    NodeUpdater.update(composer, ComposeNodeConstants.setModifier, materialized);
                    content.render(contentScope, composer, 48);
                    composer.endGroup(true);
                    composer.endGroup(false);
                }
                composer.endGroup(false);
            }
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdater scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new renderTransitionContent(transition, visible, modifier, enter, exit, shouldDispose, content, changed);
        }
    }

    /**
     * Only color is compared; text keeps whatever bits the caller passed. The body runs unless bit
     * 0 is clear and both groups read "same", that is, (dirty & 0x13) == 18. The text is 12sp in
     * the default text colour, drawn on the given colour clipped to a rounded shape of corner 10,
     * with padding 8 and 2.
     */
    public static final void renderTag(String text, long color, ComposerLike composer, int changed) {
        composer.startRestartGroup(1316740697);
        int dirty = changed | (composer.changedLong(color) ? 32 : 16);
        if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            long fontSize = SpFactory.sp(12);
            long textColor = ColorSupport.defaultTextColor;
            RoundedCornerShape shape = DpFactory.roundedCorner(10.0F);
            TextRenderer.text(text, ConstantsHolder.paddingSymmetric(ModifierHelpers.background(ModifierUtils.clip(ModifierCompanion.instance, shape), color,
                    ThemeHelper.rectangle), 8.0F, 2.0F), textColor, fontSize, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 24966, 0, 262120);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdater scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new renderTag(text, color, changed);
        }
    }

    /**
     * Balance tab: key binding card, actions, totals, check-in card and footer.
     */
    public static final void renderBalanceScreen(BalanceUiState state, PaletteColors palette, BalanceActions actions, Function1<Object, Object> onAction,
            Function0<Object> onWideButton, ComposerLike composer, int changed) {
        VerticalAlignment centerVertically = ContextKeys.centerVertically;
        long smallButtonContent = palette.smallButtonContent;
        long smallButtonContainer = palette.smallButtonContainer;
        long accent = palette.accent;
        long wideButtonColor = palette.wideButtonColor;
        long cardColor = palette.cardColor;
        float disabledAlpha = palette.disabledAlpha;
        MutableStateLike uiState = actions.uiState;
        HorizontalAlignment start = ContextKeys.start;
        VerticalAlignment top = ContextKeys.top;
        Arrangement startArrangement = Layouts.startArrangement;
        composer.startRestartGroup(-1275599708);
        int dirty;
        // The groups under masks 6, 0x30, 0x180, 0xc00 and 0x6000 belong to state, palette,
        // actions, onAction and onWideButton. For state and actions, the 8 and 0x200 bits of
        // changed switch the comparison from changed (equality) to changedInstance (identity).
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? composer.changed(state) : composer.changedInstance(state)) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(palette) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= ((changed & 0x200) == 0 ? composer.changed(actions) : composer.changedInstance(actions)) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changedInstance(onAction) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.changedInstance(onWideButton) ? 16384 : 8192;
        }
        // Skips all drawing only when bit 0 is clear and all five groups read "same". The mask
        // 0x2493 samples bit 0 plus the 2-valued bit of each group, and 9362 is 0x2492.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x2493) != 9362)) {
            // Three remembered states survive recomposition at fixed slot positions: whether the
            // icon dialog is shown, a tap count and a last-tap time, starting at false, 0 and 0L.
            // They are created only on first composition, so their order relative to the other
            // remembered values must stay the same.
            Object cachedDialog = composer.rememberedValue();
            Marker empty = ComposerEmpty.empty;
            if (cachedDialog == empty) {
                cachedDialog = StateFactory.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(cachedDialog);
            }
            MutableStateHolder showIconDialog = (MutableStateHolder) cachedDialog;
            Object cachedTaps = composer.rememberedValue();
            if (cachedTaps == empty) {
                cachedTaps = StateFactory.mutableStateOf(0);
                composer.updateRememberedValue(cachedTaps);
            }
            MutableStateHolder tapCount = (MutableStateHolder) cachedTaps;
            Object cachedTime = composer.rememberedValue();
            if (cachedTime == empty) {
                cachedTime = StateFactory.mutableStateOf(0L);
                composer.updateRememberedValue(cachedTime);
            }
            MutableStateHolder lastTapTime = (MutableStateHolder) cachedTime;
            // The root column fills the size, scrolls vertically, spaces children by 16 and
            // centres them horizontally. Every node below follows the same steps: compute the
            // policy, key hash, locals and materialized modifier, start a node, create or reuse
            // it, set those four properties, emit the children, then end the node.
            ModifierChain scrollModifier = IconButtonHelper.verticalScroll(BoxSizing.fillMaxSize(), IconButtonHelper.rememberScrollState(composer));
            SpacedAligned columnSpacing = Layouts.spacedBy(16.0F);
            HorizontalAlignment centerHorizontally = ContextKeys.centerHorizontally;
            ColumnMeasurePolicy columnPolicy = ColumnLayouts.columnPolicy(columnSpacing, centerHorizontally, composer, 54);
            int hashCode = Long.hashCode(contextKey(composer));
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            ModifierChain materialized = Layouts.materializeModifier(composer, scrollModifier);
            NodeSupport.instance.getClass();
            NodeFactory nodeConstructor = ComposeNodeConstants.constructor;
            composer.startNode();
            if (composer.isInserting()) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            NodeSetter setPolicy = ComposeNodeConstants.setMeasurePolicy;
            NodeUpdater.update(composer, setPolicy, columnPolicy);
            NodeSetter setLocals = ComposeNodeConstants.setLocalMap;
            NodeUpdater.update(composer, setLocals, localMap);
            Integer hashValue = hashCode;
            NodeSetter setHash = ComposeNodeConstants.setCompositeKeyHash;
            NodeUpdater.updateHash(composer, hashValue, setHash);
            NodeHook hashHook = ComposeNodeConstants.hashHook;
            NodeUpdater.reconcile(composer, hashHook);
            NodeSetter setModifier = ComposeNodeConstants.setModifier;
            NodeUpdater.update(composer, setModifier, materialized);
            long titleSize = SpFactory.sp(24);
            long titleColor = palette.textPrimary;
            FontWeight bold = FontWeight.bold;
            ModifierCompanion modifierRoot = ModifierCompanion.instance;
            TextRenderer.text("DeepSeek \u4f59\u989d\u67e5\u8be2", ConstantsHolder.paddingEdges(modifierRoot, 0.0F, 24.0F, 0.0F, 13), titleColor, titleSize,
                    bold, 0L, null, 0L, 0, false, 0, 0, null, composer, 1597494, 0, 262056);
            ModifierChain keyCardModifier = ConstantsHolder.paddingAll(ModifierHelpers.backgroundOf(cardColor, ModifierUtils.clip(
                    NodeUpdater.shadow(BoxSizing.widthIn(modifierRoot, 360.0F), 8.0F, DpFactory.roundedCorner(16.0F)), DpFactory.roundedCorner(16.0F))), 16.0F);
            ColumnMeasurePolicy keyCardPolicy = ColumnLayouts.columnPolicy(Layouts.spacedBy(12.0F), start, composer, 6);
            int keyCardHash = Long.hashCode(contextKey(composer));
            CompositionLocalMap keyCardLocals = composer.getCurrentCompositionLocalMap();
            ModifierChain keyCardMaterialized = Layouts.materializeModifier(composer, keyCardModifier);
            composer.startNode();
            if (composer.isInserting()) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            NodeUpdater.update(composer, setPolicy, keyCardPolicy);
            NodeUpdater.update(composer, setLocals, keyCardLocals);
            StringHelper.applyHash(keyCardHash, composer, setHash, composer, hashHook);
            NodeUpdater.update(composer, setModifier, keyCardMaterialized);
            ModifierChain headerModifier = BoxSizing.fillMaxWidth(modifierRoot);
            RowMeasurePolicy headerPolicy = RowLayouts.rowPolicy(startArrangement, centerVertically, composer, 48);
            int headerHash = Long.hashCode(contextKey(composer));
            CompositionLocalMap headerLocals = composer.getCurrentCompositionLocalMap();
            ModifierChain headerMaterialized = Layouts.materializeModifier(composer, headerModifier);
            composer.startNode();
            if (composer.isInserting()) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            NodeUpdater.update(composer, setPolicy, headerPolicy);
            NodeUpdater.update(composer, setLocals, headerLocals);
            StringHelper.applyHash(headerHash, composer, setHash, composer, hashHook);
            NodeUpdater.update(composer, setModifier, headerMaterialized);
            long labelSize = SpFactory.sp(16);
            long labelColor = palette.textPrimary;
            FontWeight semiBold = FontWeight.semiBold;
            TextRenderer.text("API Key", null, labelColor, labelSize, semiBold, 0L, null, 0L, 0, false, 0, 0, null, composer, 1597446, 0, 262058);
            SpacerHelper.spacer(composer, WeightFactory.weightOne());
            boolean bound = state.isBound;
            String boundLabel = state.boundLabel;
            CheckInState checkIn = state.checkIn;
            // The tag beside the header reflects state.isBound, taking a different StringResources
            // colour for each case.
            if (bound) {
                composer.startReplaceableGroup(1047604462);
                renderTag("\u5df2\u7ed1\u5b9a", StringResources.boundColor, composer, 6);
                composer.endReplaceableGroup();
            } else {
                composer.startReplaceableGroup(1047673933);
                renderTag("\u672a\u7ed1\u5b9a", StringResources.unboundColor, composer, 6);
                composer.endReplaceableGroup();
            }
            composer.endNode();
            // The key row and its two buttons exist only while bound. The unbound branch opens an
            // empty group, so both branches close with the same endReplaceableGroup call.
            if (state.isBound) {
                composer.startReplaceableGroup(172865068);
                ModifierChain boundRowModifier = BoxSizing.fillMaxWidth(modifierRoot);
                RowMeasurePolicy boundRowPolicy = RowLayouts.rowPolicy(Layouts.spacedBy(8.0F), centerVertically, composer, 54);
                int boundRowHash = Long.hashCode(contextKey(composer));
                CompositionLocalMap boundRowLocals = composer.getCurrentCompositionLocalMap();
                ModifierChain boundRowMaterialized = Layouts.materializeModifier(composer, boundRowModifier);
                composer.startNode();
                if (composer.isInserting()) {
                    composer.createNode(nodeConstructor);
                } else {
                    composer.useNode();
                }
                NodeUpdater.update(composer, setPolicy, boundRowPolicy);
                NodeUpdater.update(composer, setLocals, boundRowLocals);
                StringHelper.applyHash(boundRowHash, composer, setHash, composer, hashHook);
                NodeUpdater.update(composer, setModifier, boundRowMaterialized);
                // The key text comes from actions.uiState, not from state. The bound key is masked
                // through maskKey unless keyVisible is set, and stays empty when that state is not
                // bound. A non-empty boundLabel is placed in front with a separator character: a
                // label L and a masked key M become L, the separator, then M.
                int labelLength = boundLabel.length();
                String keyText = "";
                if (labelLength > 0) {
                    BalanceUiState current = (BalanceUiState) uiState.getValue();
                    if (current.isBound) {
                        boolean keyVisible = current.keyVisible;
                        keyText = current.boundKey;
                        if (!keyVisible) {
                            keyText = BalanceActions.maskKey(keyText);
                        }
                    }
                    keyText = StringHelper.concat3(boundLabel, "\uff1a", keyText);
                } else {
                    BalanceUiState current = (BalanceUiState) uiState.getValue();
                    if (current.isBound) {
                        boolean keyVisible = current.keyVisible;
                        keyText = current.boundKey;
                        if (!keyVisible) {
                            keyText = BalanceActions.maskKey(keyText);
                        }
                    }
                }
                long keySize = SpFactory.sp(14);
                long keyColor = palette.textSecondary;
                TextRenderer.text(keyText, WeightFactory.weightOne(), keyColor, keySize, null, 0L, new TextAlign(5), 0L, 0, false, 0, 0, null,
                        composer, 24576, 0, 261096);
                // Small buttons use the palette's small-button colours, corner 8, compact padding
                // and a height of 28.
                PaddingValues defaultPadding = ButtonDefaults.contentPadding;
                ButtonColors toggleColors = ButtonDefaults.colors(smallButtonContainer, smallButtonContent, composer);
                RoundedCornerShape toggleShape = DpFactory.roundedCorner(8.0F);
                PaddingValues togglePadding = ConstantsHolder.compactPadding();
                ModifierChain toggleModifier = BoxSizing.height(modifierRoot, 28.0F);
                // The actions group sits under 0x380. A callback is rebuilt when that group reads
                // 256 (reported different), or when the 0x200 bit requests an identity check and
                // changedInstance reports a new object; otherwise the remembered callback is
                // reused. Every actions-bound lambda in this function uses this same test.
                int actionsDirty = dirty & 0x380;
                int toggleInvalid = actionsDirty != 256 && ((dirty & 0x200) == 0 || !composer.changedInstance(actions)) ? 0 : 1;
                Object cachedToggle = composer.rememberedValue();
                if (toggleInvalid != 0 || cachedToggle == empty) {
                    cachedToggle = new CallbackLambda(actions, 1);
                    composer.updateRememberedValue(cachedToggle);
                }
                // The toggle button's label is a remembered composable lambda built from state,
                // while its click callback stays cached under the actions test.
                IconButtonHelper.button((Function0<Object>) cachedToggle, toggleModifier, false, toggleShape, toggleColors, null, togglePadding,
                        ConstantsHolder.rememberComposableLambda(-1796475095, new ToggleLambda(state, 1), composer), composer, 817889328, 356);
                ButtonColors secondColors = ButtonDefaults.colors(ColorSupport.withAlpha(wideButtonColor, disabledAlpha), wideButtonColor, composer);
                RoundedCornerShape secondShape = DpFactory.roundedCorner(8.0F);
                PaddingValues secondPadding = ConstantsHolder.compactPadding();
                ModifierChain secondModifier = BoxSizing.height(modifierRoot, 28.0F);
                int secondInvalid = actionsDirty != 256 && ((dirty & 0x200) == 0 || !composer.changedInstance(actions)) ? 0 : 1;
                Object cachedSecond = composer.rememberedValue();
                if (secondInvalid != 0 || cachedSecond == empty) {
                    cachedSecond = new CallbackLambda(actions, 4);
                    composer.updateRememberedValue(cachedSecond);
                }
                IconButtonHelper.button((Function0<Object>) cachedSecond, secondModifier, false, secondShape, secondColors, null, secondPadding,
                        bindSecondButtonContent, composer, 817889328, 356);
                // This endNode closes the bound row; the key card stays open for the input fields
                // and the button rows.
                composer.endNode();
            } else {
                composer.startReplaceableGroup(165491594);
            }
            composer.endReplaceableGroup();
            String keyInput = state.keyInput;
            // The first field hides its input with PasswordVisualTransformation. The two field
            // callbacks are ChangeLambda instances built on actions with different selector ints.
            PasswordVisualTransformation keyTransformation = new PasswordVisualTransformation();
            ModifierChain keyFieldModifier = BoxSizing.fillMaxWidth(modifierRoot);
            int actionsDirty = dirty & 0x380;
            int keyInvalid = actionsDirty != 256 && ((dirty & 0x200) == 0 || !composer.changedInstance(actions)) ? 0 : 1;
            Object cachedKeyChange = composer.rememberedValue();
            if (keyInvalid != 0 || cachedKeyChange == empty) {
                cachedKeyChange = new ChangeLambda(actions, 1);
                composer.updateRememberedValue(cachedKeyChange);
            }
            TextFieldHelper.textField(keyInput, (Function1<Object, Object>) cachedKeyChange, keyFieldModifier, false, null, primaryFieldLabel, keyTransformation,
                    null, null, true, 0, 0, null, null, composer, 12583296, 12582912, 8241016);
            String secondaryInput = state.secondaryInput;
            ModifierChain secondaryFieldModifier = BoxSizing.fillMaxWidth(modifierRoot);
            int secondaryInvalid = actionsDirty != 256 && ((dirty & 0x200) == 0 || !composer.changedInstance(actions)) ? 0 : 1;
            Object cachedSecondaryChange = composer.rememberedValue();
            if (secondaryInvalid != 0 || cachedSecondaryChange == empty) {
                cachedSecondaryChange = new ChangeLambda(actions, 2);
                composer.updateRememberedValue(cachedSecondaryChange);
            }
            TextFieldHelper.textField(secondaryInput, (Function1<Object, Object>) cachedSecondaryChange, secondaryFieldModifier, false, null, secondaryFieldLabel,
                    null, null, null, true, 0, 0, null, null, composer, 12583296, 12582912, 8257400);
            ModifierChain firstRowModifier = BoxSizing.fillMaxWidth(modifierRoot);
            RowMeasurePolicy firstRowPolicy = RowLayouts.rowPolicy(Layouts.spacedBy(12.0F), top, composer, 6);
            int firstRowHash = Long.hashCode(contextKey(composer));
            CompositionLocalMap firstRowLocals = composer.getCurrentCompositionLocalMap();
            ModifierChain firstRowMaterialized = Layouts.materializeModifier(composer, firstRowModifier);
            composer.startNode();
            if (composer.isInserting()) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            NodeUpdater.update(composer, setPolicy, firstRowPolicy);
            NodeUpdater.update(composer, setLocals, firstRowLocals);
            StringHelper.applyHash(firstRowHash, composer, setHash, composer, hashHook);
            NodeUpdater.update(composer, setModifier, firstRowMaterialized);
            PaddingValues firstRowPadding = ButtonDefaults.contentPadding;
            // Each coloured button passes its colour with disabledAlpha applied first and the full
            // colour second; the other coloured buttons below repeat this pattern.
            ButtonColors firstStartColors = ButtonDefaults.colors(ColorSupport.withAlpha(accent, disabledAlpha), accent, composer);
            RoundedCornerShape firstStartShape = DpFactory.roundedCorner(8.0F);
            ModifierChain firstStartModifier = WeightFactory.weightOne();
            int firstStartInvalid = actionsDirty != 256 && ((dirty & 0x200) == 0 || !composer.changedInstance(actions)) ? 0 : 1;
            Object cachedFirstStart = composer.rememberedValue();
            if (firstStartInvalid != 0 || cachedFirstStart == empty) {
                cachedFirstStart = new CallbackLambda(actions, 5);
                composer.updateRememberedValue(cachedFirstStart);
            }
            IconButtonHelper.button((Function0<Object>) cachedFirstStart, firstStartModifier, false, firstStartShape, firstStartColors, null, null,
                    firstRowStartButtonContent, composer, 805306368, 484);
            ButtonColors firstEndColors = ButtonDefaults.colors(ColorSupport.withAlpha(palette.firstRowEndColor, disabledAlpha),
                    palette.firstRowEndColor, composer);
            RoundedCornerShape firstEndShape = DpFactory.roundedCorner(8.0F);
            ModifierChain firstEndModifier = WeightFactory.weightOne();
            // The onAction group sits under 0x1c00. Its callbacks are rebuilt only when that group
            // reads 2048 (reported different), and every ShowLambda here shares this test.
            int actionDirty = dirty & 0x1c00;
            int firstEndInvalid = actionDirty == 2048 ? 1 : 0;
            Object cachedFirstEnd = composer.rememberedValue();
            if (firstEndInvalid != 0 || cachedFirstEnd == empty) {
                cachedFirstEnd = new ShowLambda(onAction, 0);
                composer.updateRememberedValue(cachedFirstEnd);
            }
            IconButtonHelper.button((Function0<Object>) cachedFirstEnd, firstEndModifier, false, firstEndShape, firstEndColors, null, null,
                    firstRowEndButtonContent, composer, 805306368, 484);
            composer.endNode();
            ModifierChain secondRowModifier = BoxSizing.fillMaxWidth(modifierRoot);
            RowMeasurePolicy secondRowPolicy = RowLayouts.rowPolicy(Layouts.spacedBy(12.0F), top, composer, 6);
            int secondRowHash = Long.hashCode(contextKey(composer));
            CompositionLocalMap secondRowLocals = composer.getCurrentCompositionLocalMap();
            ModifierChain secondRowMaterialized = Layouts.materializeModifier(composer, secondRowModifier);
            composer.startNode();
            if (composer.isInserting()) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            NodeUpdater.update(composer, setPolicy, secondRowPolicy);
            NodeUpdater.update(composer, setLocals, secondRowLocals);
            StringHelper.applyHash(secondRowHash, composer, setHash, composer, hashHook);
            NodeUpdater.update(composer, setModifier, secondRowMaterialized);
            ButtonColors secondStartColors = ButtonDefaults.colors(ColorSupport.withAlpha(palette.secondRowStartColor, disabledAlpha),
                    palette.secondRowStartColor, composer);
            RoundedCornerShape secondStartShape = DpFactory.roundedCorner(8.0F);
            ModifierChain secondStartModifier = WeightFactory.weightOne();
            int secondStartInvalid = actionDirty == 2048 ? 1 : 0;
            Object cachedSecondStart = composer.rememberedValue();
            if (secondStartInvalid != 0 || cachedSecondStart == empty) {
                cachedSecondStart = new ShowLambda(onAction, 1);
                composer.updateRememberedValue(cachedSecondStart);
            }
            IconButtonHelper.button((Function0<Object>) cachedSecondStart, secondStartModifier, false, secondStartShape, secondStartColors, null, null,
                    secondRowStartButtonContent, composer, 805306368, 484);
            ButtonColors secondEndColors = ButtonDefaults.colors(ColorSupport.withAlpha(palette.secondRowEndColor, disabledAlpha),
                    palette.secondRowEndColor, composer);
            RoundedCornerShape secondEndShape = DpFactory.roundedCorner(8.0F);
            ModifierChain secondEndModifier = WeightFactory.weightOne();
            int secondEndInvalid = actionDirty == 2048 ? 1 : 0;
            Object cachedSecondEnd = composer.rememberedValue();
            if (secondEndInvalid != 0 || cachedSecondEnd == empty) {
                cachedSecondEnd = new ShowLambda(onAction, 2);
                composer.updateRememberedValue(cachedSecondEnd);
            }
            IconButtonHelper.button((Function0<Object>) cachedSecondEnd, secondEndModifier, false, secondEndShape, secondEndColors, null, null,
                    secondRowEndButtonContent, composer, 805306368, 484);
            composer.endNode();
            // The second endNode closes the key card that opened before the header row.
            composer.endNode();
            // The total card uses the key card's styling (width capped at 360, shadow 8, corner
            // 16, card colour) with padding 24 and horizontally centred content.
            ModifierChain balanceCardModifier = ConstantsHolder.paddingAll(ModifierHelpers.backgroundOf(cardColor, ModifierUtils.clip(
                    NodeUpdater.shadow(BoxSizing.widthIn(modifierRoot, 360.0F), 8.0F, DpFactory.roundedCorner(16.0F)), DpFactory.roundedCorner(16.0F))), 24.0F);
            ColumnMeasurePolicy balanceCardPolicy = ColumnLayouts.columnPolicy(Layouts.topArrangement, centerHorizontally, composer, 48);
            int balanceCardHash = Long.hashCode(contextKey(composer));
            CompositionLocalMap balanceCardLocals = composer.getCurrentCompositionLocalMap();
            ModifierChain balanceCardMaterialized = Layouts.materializeModifier(composer, balanceCardModifier);
            composer.startNode();
            if (composer.isInserting()) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            NodeUpdater.update(composer, setPolicy, balanceCardPolicy);
            NodeUpdater.update(composer, setLocals, balanceCardLocals);
            StringHelper.applyHash(balanceCardHash, composer, setHash, composer, hashHook);
            NodeUpdater.update(composer, setModifier, balanceCardMaterialized);
            // The total balance and currency are joined by a space and drawn as 36sp bold accent
            // text, with a smaller label beneath.
            String totalText = StringHelper.concat3(state.totalBalance, " ", state.currency);
            long totalSize = SpFactory.sp(36);
            TextRenderer.text(totalText, null, palette.accent, totalSize, bold, 0L, null, 0L, 0, false, 0, 0, null, composer, 1597440, 0, 262058);
            long totalLabelSize = SpFactory.sp(14);
            TextRenderer.text("\u603b\u4f59\u989d", null, palette.textSecondary, totalLabelSize, null, 0L, null, 0L, 0, false, 0, 0, null, composer,
                    24582, 0, 262122);
            composer.endNode();
            // The per-currency card appears only with two or more balances. Each BalanceInfo
            // becomes a row holding its currency followed by its total, and the total is weighted
            // to fill the rest of the row.
            if (state.balances.size() > 1) {
                composer.startReplaceableGroup(1879726692);
                ModifierChain currencyCardModifier = ConstantsHolder.paddingAll(ModifierHelpers.backgroundOf(cardColor, ModifierUtils.clip(
                        NodeUpdater.shadow(BoxSizing.widthIn(modifierRoot, 360.0F), 8.0F, DpFactory.roundedCorner(16.0F)), DpFactory.roundedCorner(16.0F))), 16.0F);
                ColumnMeasurePolicy currencyCardPolicy = ColumnLayouts.columnPolicy(Layouts.spacedBy(8.0F), start, composer, 6);
                int currencyCardHash = Long.hashCode(contextKey(composer));
                CompositionLocalMap currencyCardLocals = composer.getCurrentCompositionLocalMap();
                ModifierChain currencyCardMaterialized = Layouts.materializeModifier(composer, currencyCardModifier);
                composer.startNode();
                if (composer.isInserting()) {
                    composer.createNode(nodeConstructor);
                } else {
                    composer.useNode();
                }
                NodeUpdater.update(composer, setPolicy, currencyCardPolicy);
                NodeUpdater.update(composer, setLocals, currencyCardLocals);
                StringHelper.applyHash(currencyCardHash, composer, setHash, composer, hashHook);
                NodeUpdater.update(composer, setModifier, currencyCardMaterialized);
                long currencyTitleSize = SpFactory.sp(16);
                TextRenderer.text("\u591a\u5e01\u79cd\u4f59\u989d", null, palette.textPrimary, currencyTitleSize, semiBold, 0L, null, 0L, 0, false, 0, 0,
                        null, composer, 1597446, 0, 262058);
                composer.startReplaceableGroup(1509421422);
                for (BalanceInfo info : (List<BalanceInfo>) state.balances) {
                    ModifierChain rowModifier = BoxSizing.fillMaxWidth(modifierRoot);
                    RowMeasurePolicy rowPolicy = RowLayouts.rowPolicy(startArrangement, top, composer, 0);
                    int rowHash = Long.hashCode(contextKey(composer));
                    CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
                    ModifierChain rowMaterialized = Layouts.materializeModifier(composer, rowModifier);
                    NodeSupport.instance.getClass();
                    NodeFactory rowConstructor = ComposeNodeConstants.constructor;
                    composer.startNode();
                    if (composer.isInserting()) {
                        composer.createNode(rowConstructor);
                    } else {
                        composer.useNode();
                    }
                    NodeUpdater.update(composer, ComposeNodeConstants.setMeasurePolicy, rowPolicy);
                    NodeUpdater.update(composer, ComposeNodeConstants.setLocalMap, rowLocals);
                    NodeUpdater.updateHash(composer, rowHash, ComposeNodeConstants.setCompositeKeyHash);
                    NodeUpdater.reconcile(composer, ComposeNodeConstants.hashHook);
                    NodeUpdater.update(composer, ComposeNodeConstants.setModifier, rowMaterialized);
                    String currency = info.getCurrency();
                    long currencySize = SpFactory.sp(14);
                    TextRenderer.text(currency, null, palette.textPrimary, currencySize, FontWeight.semiBold, 0L, null, 0L, 0, false, 0, 0, null,
                            composer, 1597440, 0, 262058);
                    String amountText = "\u603b " + info.getTotal_balance();
                    long amountSize = SpFactory.sp(14);
                    long amountColor = palette.accent;
                    TextRenderer.text(amountText, new LayoutWeightElement(1.0F, true), amountColor, amountSize, null, 0L, null, 0L, 0, false, 0, 0, null,
                            composer, 24576, 0, 262120);
                    composer.endNode();
                }
                composer.endReplaceableGroup();
                composer.endNode();
                composer.endReplaceableGroup();
            } else {
                composer.startReplaceableGroup(1866842100);
                composer.endReplaceableGroup();
            }
            PaddingValues widePadding = ButtonDefaults.contentPadding;
            ButtonColors wideColors = ButtonDefaults.colors(ColorSupport.withAlpha(wideButtonColor, disabledAlpha), wideButtonColor, composer);
            RoundedCornerShape wideShape = DpFactory.roundedCorner(8.0F);
            // dirty >> 12 & 0xe moves onWideButton's group (bits 13 to 15) down to the first
            // parameter's slot of the button call. Example: 16384 (different) becomes 4 and 8192
            // (same) becomes 2. The fixed 0x30000030 bits cover other button parameters.
            IconButtonHelper.button(onWideButton, BoxSizing.height(BoxSizing.widthIn(modifierRoot, 360.0F), 44.0F), false, wideShape, wideColors, null,
                    null, wideButtonContent, composer, dirty >> 12 & 0xe | 0x30000030, 484);
            // The group-buy button appears only when the settings enable it. The else branch uses
            // the same empty-group key as the other empty branches in this function.
            if (state.settings.getShowGroupBuy()) {
                composer.startReplaceableGroup(1881328927);
                ButtonColors groupBuyColors = ButtonDefaults.colors(ColorSupport.withAlpha(palette.groupBuyColor, disabledAlpha),
                        palette.groupBuyColor, composer);
                RoundedCornerShape groupBuyShape = DpFactory.roundedCorner(8.0F);
                ModifierChain groupBuyModifier = BoxSizing.height(BoxSizing.widthIn(modifierRoot, 360.0F), 44.0F);
                int groupBuyInvalid = actionDirty == 2048 ? 1 : 0;
                Object cachedGroupBuy = composer.rememberedValue();
                if (groupBuyInvalid != 0 || cachedGroupBuy == empty) {
                    cachedGroupBuy = new ShowLambda(onAction, 3);
                    composer.updateRememberedValue(cachedGroupBuy);
                }
                IconButtonHelper.button((Function0<Object>) cachedGroupBuy, groupBuyModifier, false, groupBuyShape, groupBuyColors, null, null,
                        groupBuyButtonContent, composer, 805306416, 484);
                composer.endReplaceableGroup();
            } else {
                composer.startReplaceableGroup(1866842100);
                composer.endReplaceableGroup();
            }
            // The query button is disabled while state.isLoading is true, and its label is another
            // remembered lambda built from state.
            boolean queryEnabled = !state.isLoading;
            ButtonColors queryColors = ButtonDefaults.colors(ColorSupport.withAlpha(accent, disabledAlpha), accent, composer);
            RoundedCornerShape queryShape = DpFactory.roundedCorner(8.0F);
            ModifierChain queryModifier = BoxSizing.height(BoxSizing.widthIn(modifierRoot, 360.0F), 44.0F);
            int queryInvalid;
            if (actionsDirty != 256 && ((dirty & 0x200) == 0 || !composer.changedInstance(actions))) {
                queryInvalid = 0;
            } else {
                queryInvalid = 1;
            }
            Object cachedQuery = composer.rememberedValue();
            if (queryInvalid != 0 || cachedQuery == empty) {
                cachedQuery = new CallbackLambda(actions, 2);
                composer.updateRememberedValue(cachedQuery);
            }
            IconButtonHelper.button((Function0<Object>) cachedQuery, queryModifier, queryEnabled, queryShape, queryColors, null, null,
                    ConstantsHolder.rememberComposableLambda(-943552665, new ToggleLambda(state, 0), composer), composer, 805306416, 480);
            // The error card appears only for a non-empty errorMessage. It holds a header row with
            // a title, a spacer and an action button, followed by the message itself at 12sp.
            if (state.errorMessage.length() > 0) {
                composer.startReplaceableGroup(1882483181);
                ModifierChain errorClip = ModifierUtils.clip(BoxSizing.widthIn(modifierRoot, 360.0F), DpFactory.roundedCorner(8.0F));
                ModifierChain errorModifier = ConstantsHolder.paddingAll(ModifierHelpers.backgroundOf(palette.errorContainer, errorClip), 12.0F);
                ColumnMeasurePolicy errorPolicy = ColumnLayouts.columnPolicy(new SpacedAligned(8.0F, new ByteSpecFactory(2, (byte) 0)), start, composer, 6);
                int errorHash = Long.hashCode(contextKey(composer));
                CompositionLocalMap errorLocals = composer.getCurrentCompositionLocalMap();
                ModifierChain errorMaterialized = Layouts.materializeModifier(composer, errorModifier);
                NodeSupport.instance.getClass();
                NodeFactory errorConstructor = ComposeNodeConstants.constructor;
                composer.startNode();
                if (composer.isInserting()) {
                    composer.createNode(errorConstructor);
                } else {
                    composer.useNode();
                }
                NodeSetter errorSetPolicy = ComposeNodeConstants.setMeasurePolicy;
                NodeUpdater.update(composer, errorSetPolicy, errorPolicy);
                NodeSetter errorSetLocals = ComposeNodeConstants.setLocalMap;
                NodeUpdater.update(composer, errorSetLocals, errorLocals);
                Integer errorHashValue = errorHash;
                NodeSetter errorSetHash = ComposeNodeConstants.setCompositeKeyHash;
                NodeUpdater.updateHash(composer, errorHashValue, errorSetHash);
                NodeHook errorHashHook = ComposeNodeConstants.hashHook;
                NodeUpdater.reconcile(composer, errorHashHook);
                NodeSetter errorSetModifier = ComposeNodeConstants.setModifier;
                NodeUpdater.update(composer, errorSetModifier, errorMaterialized);
                ModifierChain errorHeaderModifier = BoxSizing.fillMaxWidth(modifierRoot);
                RowMeasurePolicy errorHeaderPolicy = RowLayouts.rowPolicy(startArrangement, top, composer, 0);
                int errorHeaderHash = Long.hashCode(contextKey(composer));
                CompositionLocalMap errorHeaderLocals = composer.getCurrentCompositionLocalMap();
                ModifierChain errorHeaderMaterialized = Layouts.materializeModifier(composer, errorHeaderModifier);
                composer.startNode();
                if (composer.isInserting()) {
                    composer.createNode(errorConstructor);
                } else {
                    composer.useNode();
                }
                NodeUpdater.update(composer, errorSetPolicy, errorHeaderPolicy);
                NodeUpdater.update(composer, errorSetLocals, errorHeaderLocals);
                StringHelper.applyHash(errorHeaderHash, composer, errorSetHash, composer, errorHashHook);
                NodeUpdater.update(composer, errorSetModifier, errorHeaderMaterialized);
                long errorTitleSize = SpFactory.sp(14);
                FontWeight errorTitleWeight = FontWeight.bold;
                TextRenderer.text("\u9519\u8bef\u8be6\u60c5", null, palette.errorTitleColor, errorTitleSize, errorTitleWeight, 0L, null, 0L, 0, false, 0, 0,
                        null, composer, 1597446, 0, 262058);
                SpacerHelper.spacer(composer, new LayoutWeightElement(1.0F, true));
                ButtonColors errorButtonColors = ButtonDefaults.colors(smallButtonContainer, smallButtonContent, composer);
                PaddingValues errorPadding = ConstantsHolder.compactPadding();
                ModifierChain errorButtonModifier = BoxSizing.height(modifierRoot, 28.0F);
                int errorInvalid = actionsDirty != 256 && ((dirty & 0x200) == 0 || !composer.changedInstance(actions)) ? 0 : 1;
                Object cachedErrorAction = composer.rememberedValue();
                if (errorInvalid != 0 || cachedErrorAction == empty) {
                    cachedErrorAction = new CallbackLambda(actions, 3);
                    composer.updateRememberedValue(cachedErrorAction);
                }
                IconButtonHelper.button((Function0<Object>) cachedErrorAction, errorButtonModifier, false, null, errorButtonColors, null, errorPadding,
                        errorButtonContent, composer, 817889328, 364);
                composer.endNode();
                String errorMessage = state.errorMessage;
                long errorBodySize = SpFactory.sp(12);
                TextRenderer.text(errorMessage, null, palette.errorBodyColor, errorBodySize, null, 0L, new TextAlign(5), 0L, 0, false, 0, 0, null,
                        composer, 24576, 0, 261098);
                composer.endNode();
                composer.endReplaceableGroup();
            } else {
                composer.startReplaceableGroup(1866842100);
                composer.endReplaceableGroup();
            }
            // The check-in card reuses the card styling with padding 16. It holds a title, a row
            // with the streak text and the rank label, and a line with the total count.
            ModifierChain checkInModifier = ConstantsHolder.paddingAll(ModifierHelpers.backgroundOf(cardColor, ModifierUtils.clip(
                    NodeUpdater.shadow(BoxSizing.widthIn(modifierRoot, 360.0F), 8.0F, DpFactory.roundedCorner(16.0F)), DpFactory.roundedCorner(16.0F))), 16.0F);
            ColumnMeasurePolicy checkInPolicy = ColumnLayouts.columnPolicy(new SpacedAligned(8.0F, new ByteSpecFactory(2, (byte) 0)), start, composer, 6);
            int checkInHash = Long.hashCode(contextKey(composer));
            CompositionLocalMap checkInLocals = composer.getCurrentCompositionLocalMap();
            ModifierChain checkInMaterialized = Layouts.materializeModifier(composer, checkInModifier);
            NodeSupport.instance.getClass();
            NodeFactory cardConstructor = ComposeNodeConstants.constructor;
            composer.startNode();
            if (composer.isInserting()) {
                composer.createNode(cardConstructor);
            } else {
                composer.useNode();
            }
            NodeSetter cardSetPolicy = ComposeNodeConstants.setMeasurePolicy;
            NodeUpdater.update(composer, cardSetPolicy, checkInPolicy);
            NodeSetter cardSetLocals = ComposeNodeConstants.setLocalMap;
            NodeUpdater.update(composer, cardSetLocals, checkInLocals);
            Integer checkInHashValue = checkInHash;
            NodeSetter cardSetHash = ComposeNodeConstants.setCompositeKeyHash;
            NodeUpdater.updateHash(composer, checkInHashValue, cardSetHash);
            NodeHook cardHashHook = ComposeNodeConstants.hashHook;
            NodeUpdater.reconcile(composer, cardHashHook);
            NodeSetter cardSetModifier = ComposeNodeConstants.setModifier;
            NodeUpdater.update(composer, cardSetModifier, checkInMaterialized);
            long checkInTitleSize = SpFactory.sp(16);
            TextRenderer.text("\u7b7e\u5230\u6253\u5361", null, palette.textPrimary, checkInTitleSize, FontWeight.semiBold, 0L, null, 0L, 0, false, 0,
                    0, null, composer, 1597446, 0, 262058);
            ModifierChain streakRowModifier = BoxSizing.fillMaxWidth(modifierRoot);
            RowMeasurePolicy streakRowPolicy = RowLayouts.rowPolicy(startArrangement, centerVertically, composer, 48);
            int streakRowHash = Long.hashCode(contextKey(composer));
            CompositionLocalMap streakRowLocals = composer.getCurrentCompositionLocalMap();
            ModifierChain streakRowMaterialized = Layouts.materializeModifier(composer, streakRowModifier);
            composer.startNode();
            if (composer.isInserting()) {
                composer.createNode(cardConstructor);
            } else {
                composer.useNode();
            }
            NodeUpdater.update(composer, cardSetPolicy, streakRowPolicy);
            NodeUpdater.update(composer, cardSetLocals, streakRowLocals);
            StringHelper.applyHash(streakRowHash, composer, cardSetHash, composer, cardHashHook);
            NodeUpdater.update(composer, cardSetModifier, streakRowMaterialized);
            String streakText = StringHelper.surroundInt("\u8fde\u7eed\u6253\u5361 ", checkIn.getStreak(), " \u5929");
            long streakSize = SpFactory.sp(14);
            TextRenderer.text(streakText, null, palette.textSecondary, streakSize, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 24576, 0, 262122);
            SpacerHelper.spacer(composer, new LayoutWeightElement(1.0F, true));
            // The streak picks the rank label: 30 or more, 14 or more, 7 or more, 3 or more and 1
            // or more each pick a fixed string, and anything below 1 picks the last. Example: a
            // streak of 10 fails the 30 and 14 tests and takes the 7-or-more label.
            int streak = checkIn.getStreak();
            String rankTitle = streak >= 30 ? "\u5927\u80a5\u9c7c\u4f20\u5947"
                    : streak >= 14 ? "\u5927\u80a5\u9c7c\u5927\u5e08"
                    : streak >= 7 ? "\u5927\u80a5\u9c7c\u52c7\u58eb"
                    : streak >= 3 ? "\u80a5\u9c7c\u5b66\u5f92"
                    : streak >= 1 ? "\u5c0f\u9c7c\u82d7" : "\u672a\u6253\u5361";
            long rankSize = SpFactory.sp(14);
            int invalidFlag = 1;
            TextRenderer.text(rankTitle, null, palette.accent, rankSize, FontWeight.bold, 0L, null, 0L, 0, false, 0, 0, null, composer, 1597440, 0,
                    262058);
            composer.endNode();
            String totalCheckInText = StringHelper.surroundInt("\u7d2f\u8ba1\u6253\u5361 ", checkIn.getTotal(),
                    " \u5929 \u00b7 \u6bcf\u5929\u67e5\u4f59\u989d\u81ea\u52a8\u6253\u5361");
            long totalCheckInSize = SpFactory.sp(12);
            TextRenderer.text(totalCheckInText, null, palette.textTertiary, totalCheckInSize, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 24576, 0,
                    262122);
            composer.endNode();
            MutableStateHolder dialogState;
            // The icon appears only when the settings allow it; iconVariant 0 picks the first
            // drawable, and any other value picks the second. The click callback is built from
            // actions, the tap time, the tap count and the dialog state, and is rebuilt under the
            // usual actions test.
            if (state.settings.getShowIcon()) {
                composer.startReplaceableGroup(1884825696);
                PainterSource icon = PainterHelper.painterResource(state.iconVariant == 0 ? com.bigfatfish.release.R.drawable.deepseek_icon_01
                        : com.bigfatfish.release.R.drawable.deepseek_icon_02, composer);
                ModifierChain iconModifier = ModifierUtils.clip(BoxSizing.height(BoxSizing.widthIn(modifierRoot, 100.0F), 100.0F), DpFactory.roundedCorner(14.0F));
                int iconInvalid = actionsDirty != 256 && ((dirty & 0x200) == 0 || !composer.changedInstance(actions)) ? 0 : invalidFlag;
                Object cachedIconClick = composer.rememberedValue();
                // dialogState is assigned on every path, including when the icon is hidden,
                // because the dialog check after the root column reads it.
                if (iconInvalid == 0 && cachedIconClick != empty) {
                    dialogState = showIconDialog;
                } else {
                    IconLambda iconClick = new IconLambda(actions, lastTapTime, tapCount, dialogState = showIconDialog, 1);
                    composer.updateRememberedValue(iconClick);
                    cachedIconClick = iconClick;
                }
                ModifierUtils.image(icon, "\u9996\u9875\u56fe\u6807", ModifierHelpers.clickable(iconModifier, false, null, (Function0<Object>) cachedIconClick, 15),
                        null, null, 0.0F, composer, 56, 120);
            } else {
                dialogState = showIconDialog;
                composer.startReplaceableGroup(1866842100);
            }
            composer.endReplaceableGroup();
            // The footer row holds a small 8sp notice on a rounded, card-coloured background. It
            // is followed by a spacer of height 20 before the root column ends.
            ModifierChain footerModifier = ConstantsHolder.paddingEdges(BoxSizing.fillMaxWidth(modifierRoot), 16.0F, 0.0F, 0.0F, 14);
            RowMeasurePolicy footerPolicy = RowLayouts.rowPolicy(startArrangement, top, composer, 0);
            int footerHash = Long.hashCode(contextKey(composer));
            CompositionLocalMap footerLocals = composer.getCurrentCompositionLocalMap();
            ModifierChain footerMaterialized = Layouts.materializeModifier(composer, footerModifier);
            composer.startNode();
            if (composer.isInserting()) {
                composer.createNode(cardConstructor);
            } else {
                composer.useNode();
            }
            NodeUpdater.update(composer, cardSetPolicy, footerPolicy);
            NodeUpdater.update(composer, cardSetLocals, footerLocals);
            StringHelper.applyHash(footerHash, composer, cardSetHash, composer, cardHashHook);
            NodeUpdater.update(composer, cardSetModifier, footerMaterialized);
            long footerSize = SpFactory.sp(8);
            long footerColor = palette.textTertiary;
            TextRenderer.text("\u00a9 2026 Example Studio", ModifierHelpers.backgroundOf(cardColor, ModifierUtils.clip(modifierRoot,
                    DpFactory.roundedCorner(6.0F))), footerColor, footerSize, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 24582, 0, 262120);
            composer.endNode();
            SpacerHelper.spacer(composer, BoxSizing.height(modifierRoot, 20.0F));
            composer.endNode();
            // The icon dialog is drawn after the root column closes. Its dismiss callback is
            // remembered once with no key, because dialogState is itself a remembered object that
            // stays the same.
            if ((Boolean) dialogState.getValue()) {
                composer.startReplaceableGroup(493459976);
                Object cachedDismiss = composer.rememberedValue();
                if (cachedDismiss == empty) {
                    cachedDismiss = new CreateLambda(dialogState, 12);
                    composer.updateRememberedValue(cachedDismiss);
                }
                renderSheet((Function0<Object>) cachedDismiss, ConstantsHolder.rememberComposableLambda(1655653809, new ValueLambda(dialogState, 5), composer),
                        null, null, iconDialogTitle, iconDialogText, null, 0L, 0L, 0L, 0L, null, composer, 1769526, 16284);
            } else {
                composer.startReplaceableGroup(474115294);
            }
            composer.endReplaceableGroup();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdater scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new renderBalanceScreen(state, palette, actions, onAction, onWideButton, changed, 0);
        }
    }

    /**
     * Emits a single spacer whose modifier is the given one combined with block through withBlock;
     * only modifier and block are compared.
     */
    public static final void renderPaddedBox(ModifierChain modifier, Function1<Object, Object> block, ComposerLike composer, int changed) {
        composer.startRestartGroup(-932836462);
        int dirty = (composer.changed(modifier) ? 4 : 2) | changed | (composer.changedInstance(block) ? 32 : 16);
        if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            SpacerHelper.spacer(composer, ModifierUtils.withBlock(modifier, block));
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdater scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new renderPaddedBox(changed, 1, modifier, block);
        }
    }

    /**
     * Main screen with the balance and chat tabs and its dialogs.
     */
    public static final void renderMainScreen(BalanceActions actions, Function1<Object, Object> onAction, ComposerLike composer, int changed) {
        // getClass() rejects a null onAction with NullPointerException before any group opens.
        onAction.getClass();
        composer.startRestartGroup(1709882737);
        int dirty = changed | (composer.changed(actions) ? 4 : 2) | (composer.changedInstance(onAction) ? 32 : 16);
        if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            // Looks up BalanceViewModel through the current store owner inside its own provider
            // group. Default creation extras come from the owner when it provides them, and an
            // empty set is used otherwise. With no owner, Checks.illegalState is called.
            composer.startProviderGroup(1729797275);
            StoreOwner owner = LocalStoreHelper.current(composer);
            if (owner == null) {
                Checks.illegalState("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                return;
            }
            CreationExtras extras = owner instanceof HasDefaultExtras ? ((HasDefaultExtras) owner).getDefaultExtras() : ExtrasDefaults.empty;
            ViewModelHolder holder = ViewModelLoader.viewModel(ClassRefs.kotlinClass(BalanceViewModel.class), owner, extras, composer);
            composer.endGroup(false);
            BalanceViewModel viewModel = (BalanceViewModel) holder;
            // uiState is collected from actions.stateFlow, so each read of its value below sees
            // the latest collected state. The palette and the context come from composition
            // locals.
            ViewModelState uiState = ThemeHelper.collectAsState(actions.stateFlow, composer);
            PaletteColors palette = (PaletteColors) composer.consume(Locals.palette);
            Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            // The actions group uses mask 0xe, and every actions-bound callback here is rebuilt
            // only when that group is 4 (reported different).
            int actionsDirty = dirty & 0xe;
            int startInvalid = actionsDirty != 4 ? 0 : 1;
            Object cachedStart = composer.rememberedValue();
            Marker empty = ComposerEmpty.empty;
            if (startInvalid != 0 || cachedStart == empty) {
                cachedStart = new ChangeLambda(actions, 0);
                composer.updateRememberedValue(cachedStart);
            }
            TextFieldHelper.attachHandler(null, (Function1<Object, Object>) cachedStart, composer, 6);
            // This local flag for the action dialog lives in this call site's slots rather than in
            // uiState, and starts false.
            Object cachedDialog = composer.rememberedValue();
            if (cachedDialog == empty) {
                cachedDialog = StateFactory.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(cachedDialog);
            }
            MutableStateHolder showActionDialog = (MutableStateHolder) cachedDialog;
            ModifierChain rootModifier = ThemeHelper.systemBarsPadding(ModifierHelpers.background(BoxSizing.fillMaxSizeModifier, palette.background,
                    ThemeHelper.rectangle));
            ColumnMeasurePolicy rootPolicy = ColumnLayouts.columnPolicy(Layouts.topArrangement, ContextKeys.start, composer, 0);
            int rootHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap rootLocals = composer.currentCompositionLocalMap();
            ModifierChain rootMaterialized = Layouts.materializeModifier(composer, rootModifier);
            NodeSupport.instance.getClass();
            NodeFactory nodeConstructor = ComposeNodeConstants.constructor;
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            NodeSetter setPolicy = ComposeNodeConstants.setMeasurePolicy;
            NodeUpdater.update(composer, setPolicy, rootPolicy);
            NodeSetter setLocals = ComposeNodeConstants.setLocalMap;
            NodeUpdater.update(composer, setLocals, rootLocals);
            Integer rootHashValue = rootHash;
            NodeSetter setHash = ComposeNodeConstants.setCompositeKeyHash;
            NodeUpdater.updateHash(composer, rootHashValue, setHash);
            NodeHook hashHook = ComposeNodeConstants.hashHook;
            NodeUpdater.reconcile(composer, hashHook);
            NodeSetter setModifier = ComposeNodeConstants.setModifier;
            NodeUpdater.update(composer, setModifier, rootMaterialized);
            ModifierChain tabRowModifier = ConstantsHolder.paddingEdges(BoxSizing.fillMaxWidthModifier, 0.0F, 8.0F, 0.0F, 13);
            RowMeasurePolicy tabRowPolicy = RowLayouts.rowPolicy(Layouts.startArrangement, ContextKeys.top, composer, 0);
            int tabRowHash = Long.hashCode(composer.compoundKeyHash);
            CompositionLocalMap tabRowLocals = composer.currentCompositionLocalMap();
            ModifierChain tabRowMaterialized = Layouts.materializeModifier(composer, tabRowModifier);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            NodeUpdater.update(composer, setPolicy, tabRowPolicy);
            NodeUpdater.update(composer, setLocals, tabRowLocals);
            StringHelper.applyHash(tabRowHash, composer, setHash, composer, hashHook);
            NodeUpdater.update(composer, setModifier, tabRowMaterialized);
            // Both tab labels read selectedTab from the collected state and get their own cached
            // CallbackLambda. renderTabLabel highlights the label whose index matches.
            int selectedTab = ((BalanceUiState) uiState.getValue()).selectedTab;
            int balanceTabInvalid = actionsDirty != 4 ? 0 : 1;
            Object cachedBalanceTab = composer.rememberedValue();
            if (balanceTabInvalid != 0 || cachedBalanceTab == empty) {
                cachedBalanceTab = new CallbackLambda(actions, 6);
                composer.updateRememberedValue(cachedBalanceTab);
            }
            renderTabLabel("\u4f59\u989d\u67e5\u8be2", 0, selectedTab, (Function0<Object>) cachedBalanceTab, composer, 54);
            int selectedTabForChat = ((BalanceUiState) uiState.getValue()).selectedTab;
            int chatTabInvalid = actionsDirty != 4 ? 0 : 1;
            Object cachedChatTab = composer.rememberedValue();
            if (chatTabInvalid != 0 || cachedChatTab == empty) {
                cachedChatTab = new CallbackLambda(actions, 7);
                composer.updateRememberedValue(cachedChatTab);
            }
            renderTabLabel("AI \u804a\u5929", 1, selectedTabForChat, (Function0<Object>) cachedChatTab, composer, 54);
            composer.endGroup(true);
            int currentTab = ((BalanceUiState) uiState.getValue()).selectedTab;
            int invalidFlag;
            // Tab 0 shows the balance screen, and tab 1 shows the chat screen with the view model
            // and an onAction-based callback. Any other value emits an empty group.
            if (currentTab != 0) {
                if (currentTab != 1) {
                    composer.startReplaceableGroup(1170146535);
                } else {
                    composer.startReplaceableGroup(730613988);
                    int chatInvalid = (dirty & 0x70) == 32 ? 1 : 0;
                    Object cachedChatAction = composer.rememberedValue();
                    if (chatInvalid != 0 || cachedChatAction == empty) {
                        cachedChatAction = new ShowLambda(onAction, 4);
                        composer.updateRememberedValue(cachedChatAction);
                    }
                    BalanceScreenHelper.chatScreen(viewModel, (Function0<Object>) cachedChatAction, composer, 8);
                }
                composer.endGroup(false);
                invalidFlag = 1;
            } else {
                composer.startReplaceableGroup(730610735);
                BalanceUiState current = (BalanceUiState) uiState.getValue();
                Object cachedOpen = composer.rememberedValue();
                if (cachedOpen == empty) {
                    cachedOpen = new CreateLambda(showActionDialog, 14);
                    composer.updateRememberedValue(cachedOpen);
                }
                Function0<Object> openDialog = (Function0<Object>) cachedOpen;
                // dirty << 6 moves the actions group (mask 0xe) to 0x380 and the onAction group
                // (0x70) to 0x1c00, which are the slots renderBalanceScreen reads for those
                // parameters. Example: actions reported different gives 4 << 6 = 256, which that
                // function's callback test treats as changed. 0x6208 adds fixed bits for the other
                // slots.
                int shifted = dirty << 6;
                renderBalanceScreen(current, palette, actions, onAction, openDialog, composer, shifted & 0x380 | 0x6208 | shifted & 0x1c00);
                composer.endGroup(false);
                invalidFlag = 1;
            }
            // Closes the root column before the dialogs, so both dialogs are emitted outside it.
            composer.endGroup(true);
            // The state dialog opens from uiState.showDialog, and its dismiss callback is built on
            // actions. The action dialog below opens from the local flag, which is also behind the
            // openDialog lambda handed to the balance screen.
            if (((BalanceUiState) uiState.getValue()).showDialog) {
                composer.startReplaceableGroup(805736802);
                int dismissInvalid = actionsDirty != 4 ? 0 : invalidFlag;
                Object cachedDismiss = composer.rememberedValue();
                if (dismissInvalid != 0 || cachedDismiss == empty) {
                    cachedDismiss = new CallbackLambda(actions, 8);
                    composer.updateRememberedValue(cachedDismiss);
                }
                renderSheet((Function0<Object>) cachedDismiss, ConstantsHolder.rememberComposableLambda(155292286, new WrapperLambda(5, actions), composer), null,
                        null, stateDialogTitle, stateDialogText, null, 0L, 0L, 0L, 0L, null, composer, 1769520, 16284);
                composer.endGroup(false);
            } else {
                composer.startReplaceableGroup(801554065);
                composer.endGroup(false);
            }
            if ((Boolean) showActionDialog.getValue()) {
                composer.startReplaceableGroup(806133757);
                Object cachedClose = composer.rememberedValue();
                MutableStateHolder dialogState;
                if (cachedClose == empty) {
                    cachedClose = new CreateLambda(dialogState = showActionDialog, 15);
                    composer.updateRememberedValue(cachedClose);
                } else {
                    dialogState = showActionDialog;
                }
                // The action dialog's confirm slot is built from the context and the flag, and its
                // dismiss slot from the flag alone. renderSheet receives the two action-dialog
                // text entries.
                renderSheet((Function0<Object>) cachedClose, ConstantsHolder.rememberComposableLambda(1708594343, new ContextLambda(context, dialogState, 0),
                        composer), null, ConstantsHolder.rememberComposableLambda(2135148841, new ValueLambda(dialogState, 4), composer), actionDialogTitle,
                        actionDialogText, null, 0L, 0L, 0L, 0L, null, composer, 1772598, 16276);
            } else {
                composer.startReplaceableGroup(801554065);
            }
            composer.endGroup(false);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdater scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new renderPaddedBox(changed, 6, actions, onAction);
        }
    }

    /**
     * All four parameters are compared. onDismiss is kept behind rememberUpdatedState, so the
     * hosted lambda, which also receives uiUpdate, modifier and overlayState, reads the latest
     * callback.
     */
    public static final void renderOverlay(Function0<Object> onDismiss, ModifierChain modifier, UiUpdate uiUpdate, OverlayState overlayState, ComposerLike composer,
            int changed) {
        composer.startRestartGroup(1055276397);
        int dirty = (composer.changedInstance(onDismiss) ? 4 : 2) | changed | (composer.changed(modifier) ? 32 : 16)
                | (composer.changed(uiUpdate) ? 256 : 128) | (composer.changed(overlayState) ? 2048 : 1024);
        if (composer.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
            MutableStateHolder currentDismiss = StateFactory.rememberUpdatedState(onDismiss, composer);
            OverlayHost.host(ConstantsHolder.rememberComposableLambda(-933153643, new OverlayLambda(uiUpdate, modifier, overlayState, currentDismiss, 0),
                    composer), composer, 6);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdater scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new renderOverlay(onDismiss, modifier, uiUpdate, overlayState, changed);
        }
    }

    /**
     * Negative replay or extra capacity is rejected through Checks.requireFailed, and null is
     * returned only if that call returns.
     */
    public static final SharedFlowImpl createSharedFlow(int replay, int extraBufferCapacity, BufferOverflow onBufferOverflow) {
        if (replay < 0) {
            Checks.requireFailed(StringHelper.withInt("replay cannot be negative, but was ", replay));
            return null;
        }
        if (extraBufferCapacity < 0) {
            Checks.requireFailed(StringHelper.withInt("extraBufferCapacity cannot be negative, but was ", extraBufferCapacity));
            return null;
        }
        // With both sizes zero, only SUSPEND is accepted. Example: replay 0 and extra 0 with
        // DROP_OLDEST throws IllegalArgumentException.
        if (replay <= 0 && extraBufferCapacity <= 0 && onBufferOverflow != BufferOverflow.SUSPEND) {
            throw new IllegalArgumentException(("replay or extraBufferCapacity must be positive with non-default onBufferOverflow strategy "
                    + onBufferOverflow).toString());
        }
        // The sum can overflow for large inputs, so a negative total is clamped to
        // Integer.MAX_VALUE. Example: replay Integer.MAX_VALUE plus extra 1 wraps negative and
        // becomes Integer.MAX_VALUE.
        int bufferCapacity = replay + extraBufferCapacity;
        if (bufferCapacity < 0) {
            bufferCapacity = Integer.MAX_VALUE;
        }
        return new SharedFlowImpl(replay, bufferCapacity, onBufferOverflow);
    }

    /**
     * The 1 bit of defaults sets replay to 0 instead of 1. When the 2 bit is clear the extra
     * capacity is 16, and when it is set the extra capacity is 0. Example: defaults 3 gives replay
     * 0 and capacity 0, so createSharedFlow rejects any policy other than SUSPEND.
     */
    public static SharedFlowImpl createSharedFlowDefault(int defaults, BufferOverflow overflow) {
        return createSharedFlow((defaults & 1) != 0 ? 0 : 1, (defaults & 2) == 0 ? 16 : 0, overflow);
    }

    /**
     * Flags 7 combine Paint.ANTI_ALIAS_FLAG (1), FILTER_BITMAP_FLAG (2) and DITHER_FLAG (4).
     */
    public static final AndroidPaint createPaint() {
        return new AndroidPaint(new Paint(7));
    }

    /**
     * Only selectedIndex (group 0x380) and onClick (group 0x1c00) are compared; title and index
     * keep the caller's bits, and renderMainScreen passes 54 to fill both. A matching index draws
     * the label bold in the accent colour, otherwise at normal weight in the secondary text
     * colour. The click callback is rebuilt only when the onClick group reads 2048.
     */
    public static final void renderTabLabel(String title, int index, int selectedIndex, Function0<Object> onClick, ComposerLike composer, int changed) {
        composer.startRestartGroup(277552399);
        int dirty = changed | (composer.changedInt(selectedIndex) ? 256 : 128) | (composer.changedInstance(onClick) ? 2048 : 1024);
        if (composer.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
            PaletteColors palette = (PaletteColors) composer.consume(Locals.palette);
            long fontSize = SpFactory.sp(16);
            FontWeight weight = selectedIndex == index ? FontWeight.bold : FontWeight.normal;
            long color = selectedIndex == index ? palette.accent : palette.textSecondary;
            ModifierChain modifierChain = ConstantsHolder.paddingSymmetric(ModifierCompanion.instance, 16.0F, 10.0F);
            int invalid = (dirty & 0x1c00) == 2048 ? 1 : 0;
            Object cachedClick = composer.rememberedValue();
            if (invalid != 0 || cachedClick == ComposerEmpty.empty) {
                cachedClick = new TabLambda(onClick, 1);
                composer.updateRememberedValue(cachedClick);
            }
            TextRenderer.text(title, ModifierHelpers.clickable(modifierChain, false, null, (Function0<Object>) cachedClick, 15), color, fontSize, weight, 0L, null,
                    0L, 0, false, 0, 0, null, composer, 24582, 0, 262056);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdater scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new renderTabLabel(title, index, selectedIndex, onClick, changed);
        }
    }

    /**
     * Adds a suppressed exception, falling back to reflection on old API levels.
     */
    public static void addSuppressedException(Throwable target, Throwable suppressed) {
        // The getClass() calls reject null arguments with NullPointerException. Passing the same
        // throwable twice is ignored, because Throwable.addSuppressed throws
        // IllegalArgumentException on self-suppression.
        try {
            target.getClass();
            suppressed.getClass();
            if (target != suppressed) {
                Integer sdkInt = SdkIntHolder.sdkInt;
                // A null sdkInt or a level of 19 or higher calls addSuppressed directly. Below 19,
                // the method comes from MethodHolder through reflection, and nothing happens if
                // that lookup yielded null. Reflection errors reach the catch and are rethrown
                // unchanged.
                if ((sdkInt != null && sdkInt.intValue() < 19 ? 0 : 1) != 0) {
                    target.addSuppressed(suppressed);
                    return;
                }
                Method addSuppressed = MethodHolder.addSuppressed;
                if (addSuppressed != null) {
                    addSuppressed.invoke(target, suppressed);
                }
            }
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Header names may contain only visible ASCII, '!' (0x21) through '~' (0x7e), so spaces,
     * control characters and non-ASCII characters fail. The message reports the first bad
     * character in hex along with its index. Example: a name with a space at index 1 fails there
     * with 0x20. An empty name fails separately.
     */
    public static void checkHeaderName(String name) {
        if (name.length() > 0) {
            int length = name.length();
            for (int i = 0; i < length; i++) {
                char charAt = name.charAt(i);
                if ('!' > charAt || charAt >= '\u007f') {
                    Checks.requireFailed(FormatHelper.format("Unexpected char %#04x at %d in header name: %s", (int) charAt, i, name));
                    break;
                }
            }
            return;
        }
        Checks.illegalArgument("name is empty");
    }

    /**
     * POST_NOTIFICATIONS is a runtime permission only from API 33. Older releases derive the
     * answer from whether notifications are enabled, returning 0 (PERMISSION_GRANTED) or -1
     * (PERMISSION_DENIED). From API 33 the real permission is checked for this process's pid and
     * uid.
     */
    public static int getNotificationPermission(Context context) {
        if (Build.VERSION.SDK_INT < 33
                && TextUtils.equals("android.permission.POST_NOTIFICATIONS", "android.permission.POST_NOTIFICATIONS")) {
            if (new NotificationHelper(context).manager.areNotificationsEnabled()) {
                return 0;
            }
            return -1;
        }
        return context.checkPermission("android.permission.POST_NOTIFICATIONS", android.os.Process.myPid(),
                android.os.Process.myUid());
    }

    /**
     * Values allow horizontal tab plus 0x20 through 0x7e, so unlike names they may contain spaces.
     * Only the first bad character is reported, and the value is appended to the message unless
     * FormatHelper.isSensitive flags the header name.
     */
    public static void checkHeaderValue(String value, String name) {
        int length = value.length();
        for (int i = 0; i < length; i++) {
            char charAt = value.charAt(i);
            if (charAt != '\t' && (' ' > charAt || charAt >= '\u007f')) {
                Checks.requireFailed(FormatHelper.format("Unexpected char %#04x at %d in %s value", (int) charAt, i, name)
                        .concat(FormatHelper.isSensitive(name) ? "" : ": ".concat(value)));
                return;
            }
        }
    }

    /**
     * A null closeable does nothing. With no cause, a close failure propagates. With a cause, a
     * close failure is attached to it as a suppressed exception and not thrown, so the cause stays
     * the primary failure.
     */
    public static final void closeFinally(Closeable closeable, Throwable cause) throws IOException {
        if (closeable == null) {
            return;
        }
        if (cause == null) {
            closeable.close();
            return;
        }
        try {
            closeable.close();
        } catch (Throwable closeFailure) {
            addSuppressedException(cause, closeFailure);
        }
    }

    /**
     * Inclusive on all four edges: with left 0, top 0, right 10 and bottom 10, the point (10, 10)
     * is inside. A NaN coordinate fails every comparison and returns false.
     */
    public static final boolean rectContains(FloatRect rect, float x, float y) {
        float left = rect.left;
        if (x <= rect.right && left <= x) {
            float top = rect.top;
            if (y <= rect.bottom && top <= y) {
                return true;
            }
        }
        return false;
    }

    /**
     * Reads a varint length and then that many bytes, checking the length against the whole array
     * rather than a field limit. A zero length shares ByteStrings.EMPTY; any other length is
     * copied, and start + length is returned.
     */
    public static int readBytesField(byte[] bytes, int position, DecodeCursor cursor) throws InvalidProtocolException {
        int start = readVarint32(bytes, position, cursor);
        int length = cursor.intValue;
        if (length < 0) {
            throw InvalidProtocolException.negativeSize();
        }
        if (length > bytes.length - start) {
            throw InvalidProtocolException.truncatedMessage();
        }
        if (length == 0) {
            cursor.objectValue = ByteStrings.EMPTY;
            return start;
        }
        cursor.objectValue = ByteStrings.copyFrom(bytes, start, length);
        return start + length;
    }

    /**
     * Each byte is masked with 0xFF before shifting so negative bytes do not sign-extend. Example:
     * bytes 01 02 03 04 give 0x04030201. Only array indexing bounds the read.
     */
    public static int readLittleEndianInt(byte[] bytes, int position) {
        return (bytes[position] & 0xFF) | (bytes[position + 1] & 0xFF) << 8 | (bytes[position + 2] & 0xFF) << 16 | (bytes[position + 3] & 0xFF) << 24;
    }

    /**
     * Same as the int reader, but every byte is widened to long before shifting, because shift
     * distances on an int are taken modulo 32.
     */
    public static long readLittleEndianLong(byte[] bytes, int position) {
        return ((long) bytes[position] & 0xFFL) | ((long) bytes[position + 1] & 0xFFL) << 8 | ((long) bytes[position + 2] & 0xFFL) << 16
                | ((long) bytes[position + 3] & 0xFFL) << 24 | ((long) bytes[position + 4] & 0xFFL) << 32 | ((long) bytes[position + 5] & 0xFFL) << 40
                | ((long) bytes[position + 6] & 0xFFL) << 48 | ((long) bytes[position + 7] & 0xFFL) << 56;
    }

    /**
     * Reads consecutive messages that share the same tag into the given list.
     */
    public static int parseRepeatedMessage(MessageParser parser, int expectedTag, byte[] bytes, int position, int limit, ListSink list,
            DecodeCursor cursor) throws InvalidProtocolException {
        // Each element is a fresh instance from the parser. It is filled by parseMessage, which
        // checks its length against limit, frozen with makeImmutable and appended, and
        // cursor.objectValue is left at the last element.
        Object message = parser.newInstance();
        int next = parseMessage(message, parser, bytes, position, limit, cursor);
        parser.makeImmutable(message);
        cursor.objectValue = message;
        list.add(message);
        // Uses the same peek pattern as parseRepeatedValues: a differing tag is not consumed, so
        // the returned index points at it.
        while (next < limit) {
            int afterTag = readVarint32(bytes, next, cursor);
            if (expectedTag != cursor.intValue) {
                break;
            }
            Object nextMessage = parser.newInstance();
            next = parseMessage(nextMessage, parser, bytes, afterTag, limit, cursor);
            parser.makeImmutable(nextMessage);
            cursor.objectValue = nextMessage;
            list.add(nextMessage);
        }
        return next;
    }

    /**
     * The length is not checked against the array here. The String constructor throws
     * IndexOutOfBoundsException when the range runs past the end, and it replaces malformed UTF-8
     * with U+FFFD.
     */
    public static int readStringField(byte[] bytes, int position, DecodeCursor cursor) throws InvalidProtocolException {
        int start = readVarint32(bytes, position, cursor);
        int length = cursor.intValue;
        if (length < 0) {
            throw InvalidProtocolException.negativeSize();
        }
        if (length == 0) {
            cursor.objectValue = "";
            return start;
        }
        cursor.objectValue = new String(bytes, start, length, StandardCharsets.UTF_8);
        return start + length;
    }

    /**
     * Same framing as readStringField, but Utf8Codec.instance decodes the bytes. An empty field
     * yields the empty string without calling the codec.
     */
    public static int readUtf8Field(byte[] bytes, int position, DecodeCursor cursor) throws InvalidProtocolException {
        int start = readVarint32(bytes, position, cursor);
        int length = cursor.intValue;
        if (length < 0) {
            throw InvalidProtocolException.negativeSize();
        }
        if (length == 0) {
            cursor.objectValue = "";
            return start;
        }
        cursor.objectValue = Utf8Codec.instance.decode(bytes, start, length);
        return start + length;
    }

    /**
     * Stores a field of unknown tag according to its wire type and returns the position after it.
     */
    public static int parseField(int tag, byte[] bytes, int position, int limit, UnknownFields fields, DecodeCursor cursor) throws InvalidProtocolException {
        // The tag packs the field number above three wire-type bits, and field number 0 is
        // invalid. The handled wire types are 0 (varint), 1 (fixed 64-bit), 2 (length-delimited),
        // 3 (start group) and 5 (fixed 32-bit). Type 4 (end group) on its own, and types 6 and 7,
        // throw.
        if (tag >>> 3 == 0) {
            throw InvalidProtocolException.invalidWireType();
        }
        int wireType = tag & 7;
        if (wireType != 0) {
            if (wireType != 1) {
                if (wireType != 2) {
                    if (wireType != 3) {
                        if (wireType != 5) {
                            throw InvalidProtocolException.invalidWireType();
                        }
                        // The fixed 32-bit value is stored as an int; its four bytes are not
                        // checked against limit.
                        fields.store(tag, readLittleEndianInt(bytes, position));
                        position += 4;
                        return position;
                    }
                    // Nested fields go into a fresh UnknownFields until the matching end tag,
                    // which has the same field number with wire type 4. Example: tag 0x0B (field
                    // 1, start group) expects end tag 0x0C. The for-loop's update step parses a
                    // field only when the tag just read was not the end tag, and it recurses for
                    // nested groups.
                    UnknownFields group = UnknownFields.newInstance();
                    int endTag = tag & ~7 | 4;
                    int nestedTag = 0;
                    for (; position < limit; position = parseField(nestedTag, bytes, position, limit, group, cursor)) {
                        position = readVarint32(bytes, position, cursor);
                        nestedTag = cursor.intValue;
                        if (nestedTag == endTag) {
                            break;
                        }
                    }
                    // Running past limit, or stopping without the end tag, means the group was
                    // never closed. On success the returned index is just past the end tag.
                    if (position > limit || nestedTag != endTag) {
                        throw InvalidProtocolException.groupMismatch();
                    }
                    fields.store(tag, group);
                    return position;
                }
                // Applies the same checks and EMPTY sharing as readBytesField and stores the value
                // as a byte string.
                int start = readVarint32(bytes, position, cursor);
                int length = cursor.intValue;
                if (length < 0) {
                    throw InvalidProtocolException.negativeSize();
                }
                if (length > bytes.length - start) {
                    throw InvalidProtocolException.truncatedMessage();
                }
                if (length == 0) {
                    fields.store(tag, ByteStrings.EMPTY);
                } else {
                    fields.store(tag, ByteStrings.copyFrom(bytes, start, length));
                }
                return start + length;
            }
            // The fixed 64-bit value is stored as a long; its eight bytes are not checked against
            // limit.
            fields.store(tag, readLittleEndianLong(bytes, position));
            position += 8;
            return position;
        }
        // The varint is read as 64 bits so any width fits, and the value is stored as a long.
        int next = readVarint64(bytes, position, cursor);
        fields.store(tag, cursor.longValue);
        return next;
    }

    /**
     * Continues decoding a 32-bit varint whose first byte had the continuation bit set.
     */
    public static int readVarint32Slow(int firstByte, byte[] bytes, int position, DecodeCursor cursor) {
        // position already points past firstByte. Each further byte adds seven bits at shifts 7,
        // 14, 21 and 28, and the method returns as soon as a byte has its high bit clear. Example:
        // AC 02 gives 0x2C | 2 << 7 = 300 and returns position + 1.
        int value = firstByte & 0x7f;
        int afterSecond = position + 1;
        byte second = bytes[position];
        if (second >= 0) {
            cursor.intValue = value | second << 7;
            return afterSecond;
        }
        int twoBytes = value | (second & 0x7f) << 7;
        int afterThird = position + 2;
        byte third = bytes[afterSecond];
        if (third >= 0) {
            cursor.intValue = twoBytes | third << 14;
            return afterThird;
        }
        int threeBytes = twoBytes | (third & 0x7f) << 14;
        int afterFourth = position + 3;
        byte fourth = bytes[afterThird];
        if (fourth >= 0) {
            cursor.intValue = threeBytes | fourth << 21;
            return afterFourth;
        }
        int fourBytes = threeBytes | (fourth & 0x7f) << 21;
        int index = position + 4;
        byte fifth = bytes[afterFourth];
        // The fifth byte lands at shift 28, so only its low four bits fit in an int; higher bits
        // fall off the shift.
        if (fifth >= 0) {
            cursor.intValue = fourBytes | fifth << 28;
            return index;
        }
        // Bytes six onward can only carry bits above 32, as with a negative int written as a
        // ten-byte varint. The loop drops them and keeps the low 32 bits already built, stopping
        // only at a byte whose high bit is clear.
        int result = fourBytes | (fifth & 0x7f) << 28;
        int next;
        // Skip the remaining bytes of an oversized varint.
        while (true) {
            next = index + 1;
            if (bytes[index] >= 0) {
                break;
            }
            index = next;
        }
        cursor.intValue = result;
        return next;
    }

    /**
     * Reads a 32-bit varint; the value is stored in the cursor and the next position is returned.
     */
    public static int readVarint32(byte[] bytes, int position, DecodeCursor cursor) {
        // Single-byte values 0 to 127 are handled inline. Anything longer goes to readVarint32Slow
        // with the first byte and the index after it.
        int next = position + 1;
        byte first = bytes[position];
        if (first >= 0) {
            cursor.intValue = first;
            return next;
        }
        return readVarint32Slow(first, bytes, next, cursor);
    }

    /**
     * The cast to T is erased at runtime, so any Throwable, checked or not, is thrown as is
     * without being declared. The RuntimeException return type only lets callers write throw
     * sneakyThrow(e) so the compiler sees the branch end; the method never returns.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
