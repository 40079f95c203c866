package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.fido.common.Transport;

import java.util.ArrayList;

import util.ErrorLogger;

public final class ParcelCreator implements Parcelable.Creator {
    // Selects which record type this creator builds.
    public final int variant;

    public ParcelCreator(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object[] newArray(int size) {
        return switch (variant) {
            case 0 -> new LongValue[size];
            case 1 -> new BooleanFlag[size];
            case 2 -> new BooleanRecord[size];
            case 3 -> new StringValue[size];
            case 4 -> new ByteArrayList[size];
            case 5 -> new ExtendedRecord[size];
            case 6 -> new PayloadRecord[size];
            case 7 -> new TransportRecord[size];
            case 8 -> new TextIntRecord[size];
            case 9 -> new LargeRecord[size];
            case 10 -> new TripleStringRecord[size];
            case 11 -> new ParsedKey[size];
            case 12 -> new QuadRecord[size];
            case 13 -> new ParsedTransport[size];
            case 14 -> new ParsedUri[size];
            case 15 -> new PairRecord[size];
            case 16 -> new BooleanOption[size];
            case 17 -> new ParsedIdentifier[size];
            case 18 -> new ListRecord[size];
            case 19 -> new ParsedToken[size];
            case 20 -> new ShortRecord[size];
            case 21 -> new CompositeRecordB[size];
            case 22 -> new LargeCompositeRecord[size];
            case 23 -> new BooleanSetting[size];
            case 24 -> new BytePairRecord[size];
            case 25 -> new BoolBytesRecord[size];
            case 26 -> new FiveBlobRecord[size];
            case 27 -> new BlobListRecord[size];
            case 28 -> new IndexedRecord[size];
            default -> new OptionalRecord[size];
        };
    }

    @Override
    public final Object createFromParcel(Parcel in) {
        switch (variant) {
            case 0: {
                return parseLongValue(in);
            }
            case 1: {
                return parseBooleanFlag(in);
            }
            case 2: {
                return parseBooleanRecord(in);
            }
            case 3: {
                return parseStringValue(in);
            }
            case 4: {
                return parseByteArrayList(in);
            }
            case 5: {
                return parseExtendedRecord(in);
            }
            case 6: {
                return parsePayloadRecord(in);
            }
            case 7: {
                return parseTransportRecord(in);
            }
            case 8: {
                return parseTextIntRecord(in);
            }
            case 9: {
                return parseLargeRecord(in);
            }
            case 10: {
                return parseTripleStringRecord(in);
            }
            case 11: {
                return parseKey(in);
            }
            case 12: {
                return parseQuadRecord(in);
            }
            case 13: {
                return parseWrappedTransport(in);
            }
            case 14: {
                return parseWrappedUri(in);
            }
            case 15: {
                return parsePairRecord(in);
            }
            case 16: {
                return parseBooleanOption(in);
            }
            case 17: {
                return parseWrappedIdentifier(in);
            }
            case 18: {
                return parseListRecord(in);
            }
            case 19: {
                return parseWrappedToken(in);
            }
            case 20: {
                return parseShortRecord(in);
            }
            case 21: {
                return parseCompositeRecordB(in);
            }
            case 22: {
                return parseLargeCompositeRecord(in);
            }
            case 23: {
                return parseBooleanSetting(in);
            }
            case 24: {
                return parseBytePairRecord(in);
            }
            case 25: {
                return parseBoolBytesRecord(in);
            }
            case 26: {
                return parseFiveBlobRecord(in);
            }
            case 27: {
                return parseBlobListRecord(in);
            }
            case 28: {
                return parseIndexedRecord(in);
            }
            default: {
                return parseOptionalRecord(in);
            }
        }
    }

    private static LongValue parseLongValue(Parcel in) {
        int end = android.support.v4.media.session.b.n0(in);
        long value = 0;
        while (in.dataPosition() < end) {
            int field = in.readInt();
            if ((char) field != 1) {
                android.support.v4.media.session.b.h0(field, in);
            } else {
                value = android.support.v4.media.session.b.a0(field, in);
            }
        }
        android.support.v4.media.session.b.B(end, in);
        return new LongValue(value);
    }

    private static BooleanFlag parseBooleanFlag(Parcel in) {
        int end = android.support.v4.media.session.b.n0(in);
        boolean state = false;
        while (in.dataPosition() < end) {
            int field = in.readInt();
            if ((char) field != 1) {
                android.support.v4.media.session.b.h0(field, in);
            } else {
                state = android.support.v4.media.session.b.U(field, in);
            }
        }
        android.support.v4.media.session.b.B(end, in);
        return new BooleanFlag(state);
    }

    private static BooleanRecord parseBooleanRecord(Parcel in) {
        int end = android.support.v4.media.session.b.n0(in);
        boolean state = false;
        while (in.dataPosition() < end) {
            int field = in.readInt();
            if ((char) field != 1) {
                android.support.v4.media.session.b.h0(field, in);
            } else {
                state = android.support.v4.media.session.b.U(field, in);
            }
        }
        android.support.v4.media.session.b.B(end, in);
        return new BooleanRecord(state);
    }

    private static StringValue parseStringValue(Parcel in) {
        int end = android.support.v4.media.session.b.n0(in);
        String value = null;
        while (in.dataPosition() < end) {
            int field = in.readInt();
            if ((char) field != 1) {
                android.support.v4.media.session.b.h0(field, in);
            } else {
                value = android.support.v4.media.session.b.r(field, in);
            }
        }
        android.support.v4.media.session.b.B(end, in);
        return new StringValue(value);
    }

    private static ByteArrayList parseByteArrayList(Parcel in) {
        int end = android.support.v4.media.session.b.n0(in);
        byte[][] items = null;
        while (in.dataPosition() < end) {
            int field = in.readInt();
            if ((char) field != 1) {
                android.support.v4.media.session.b.h0(field, in);
            } else {
                // Field 1 is a counted array of byte arrays; an empty field clears it.
                int size = android.support.v4.media.session.b.c0(field, in);
                int start = in.dataPosition();
                if (size == 0) {
                    items = null;
                    continue;
                }
                int count = in.readInt();
                items = new byte[count][];
                for (int i = 0; i < count; i++) {
                    items[i] = in.createByteArray();
                }
                in.setDataPosition(start + size);
            }
        }
        android.support.v4.media.session.b.B(end, in);
        return new ByteArrayList(items);
    }

    private static ExtendedRecord parseExtendedRecord(Parcel in) {
        int end = android.support.v4.media.session.b.n0(in);
        TripleStringRecord f1 = null;
        QuadRecord f2 = null;
        byte[] f3 = null;
        ArrayList<TextIntRecord> f4 = null;
        Double f5 = null;
        ArrayList<TransportRecord> f6 = null;
        OptionalRecord f7 = null;
        Integer f8 = null;
        PairRecord f9 = null;
        String f10 = null;
        LargeCompositeRecord f11 = null;
        while (in.dataPosition() < end) {
            int field = in.readInt();
            switch ((char) field) {
                case '\b':
                    f7 = (OptionalRecord) android.support.v4.media.session.b.q(in, field, OptionalRecord.CREATOR);
                    break;
                case '\u0002':
                    f1 = (TripleStringRecord) android.support.v4.media.session.b.q(in, field, TripleStringRecord.CREATOR);
                    break;
                case '\n':
                    f9 = (PairRecord) android.support.v4.media.session.b.q(in, field, PairRecord.CREATOR);
                    break;
                case '\u0003':
                    f2 = (QuadRecord) android.support.v4.media.session.b.q(in, field, QuadRecord.CREATOR);
                    break;
                case '\u000b':
                    f10 = android.support.v4.media.session.b.r(field, in);
                    break;
                case '\u0004':
                    f3 = android.support.v4.media.session.b.o(field, in);
                    break;
                case '\f':
                    f11 = (LargeCompositeRecord) android.support.v4.media.session.b.q(in, field, LargeCompositeRecord.CREATOR);
                    break;
                case '\t':
                    f8 = android.support.v4.media.session.b.Z(field, in);
                    break;
                case '\u0007':
                    f6 = android.support.v4.media.session.b.u(in, field, TransportRecord.CREATOR);
                    break;
                case '\u0006':
                    f5 = android.support.v4.media.session.b.W(field, in);
                    break;
                case '\u0005':
                    f4 = android.support.v4.media.session.b.u(in, field, TextIntRecord.CREATOR);
                    break;
                default:
                    android.support.v4.media.session.b.h0(field, in);
                    break;
            }
        }
        android.support.v4.media.session.b.B(end, in);
        return new ExtendedRecord(f1, f2, f3, f4, f5, f6, f7, f8, f9, f10, f11);
    }

    private static PayloadRecord parsePayloadRecord(Parcel in) {
        int end = android.support.v4.media.session.b.n0(in);
        String f1 = null;
        String f2 = null;
        byte[] f3 = null;
        BlobListRecord f4 = null;
        FiveBlobRecord f5 = null;
        IndexedRecord f6 = null;
        CompositeRecordB f7 = null;
        String f8 = null;
        while (in.dataPosition() < end) {
            int field = in.readInt();
            switch ((char) field) {
                case '\u0007':
                    f7 = (CompositeRecordB) android.support.v4.media.session.b.q(in, field, CompositeRecordB.CREATOR);
                    break;
                case '\u0002':
                    f2 = android.support.v4.media.session.b.r(field, in);
                    break;
                case '\b':
                    f8 = android.support.v4.media.session.b.r(field, in);
                    break;
                case '\u0003':
                    f3 = android.support.v4.media.session.b.o(field, in);
                    break;
                case '\u0004':
                    f4 = (BlobListRecord) android.support.v4.media.session.b.q(in, field, BlobListRecord.CREATOR);
                    break;
                case '\u0001':
                    f1 = android.support.v4.media.session.b.r(field, in);
                    break;
                case '\u0006':
                    f6 = (IndexedRecord) android.support.v4.media.session.b.q(in, field, IndexedRecord.CREATOR);
                    break;
                case '\u0005':
                    f5 = (FiveBlobRecord) android.support.v4.media.session.b.q(in, field, FiveBlobRecord.CREATOR);
                    break;
                default:
                    android.support.v4.media.session.b.h0(field, in);
                    break;
            }
        }
        android.support.v4.media.session.b.B(end, in);
        return new PayloadRecord(f1, f2, f3, f4, f5, f6, f7, f8);
    }

    private static TransportRecord parseTransportRecord(Parcel in) {
        int end = android.support.v4.media.session.b.n0(in);
        String id = null;
        byte[] sig = null;
        ArrayList<Transport> transports = null;
        while (in.dataPosition() < end) {
            int field = in.readInt();
            char marker = (char) field;
            if (marker == 2) {
                id = android.support.v4.media.session.b.r(field, in);
            } else if (marker == 3) {
                sig = android.support.v4.media.session.b.o(field, in);
            } else if (marker == 4) {
                transports = android.support.v4.media.session.b.u(in, field, Transport.CREATOR);
            } else {
                android.support.v4.media.session.b.h0(field, in);
            }
        }
        android.support.v4.media.session.b.B(end, in);
        return new TransportRecord(id, sig, transports);
    }

    private static TextIntRecord parseTextIntRecord(Parcel in) {
        int end = android.support.v4.media.session.b.n0(in);
        String label = null;
        Integer code = null;
        while (in.dataPosition() < end) {
            int field = in.readInt();
            char marker = (char) field;
            if (marker == 2) {
                label = android.support.v4.media.session.b.r(field, in);
            } else if (marker == 3) {
                code = android.support.v4.media.session.b.Z(field, in);
            } else {
                android.support.v4.media.session.b.h0(field, in);
            }
        }
        android.support.v4.media.session.b.B(end, in);
        return new TextIntRecord(label, code);
    }

    private static LargeRecord parseLargeRecord(Parcel in) {
        int end = android.support.v4.media.session.b.n0(in);
        byte[] f1 = null;
        Double f2 = null;
        String f3 = null;
        ArrayList<TransportRecord> f5 = null;
        String f6 = null;
        Integer f7 = null;
        PairRecord f8 = null;
        LargeCompositeRecord f9 = null;
        Long f10 = null;
        while (in.dataPosition() < end) {
            int field = in.readInt();
            switch ((char) field) {
                case '\t':
                    f9 = (LargeCompositeRecord) android.support.v4.media.session.b.q(in, field, LargeCompositeRecord.CREATOR);
                    break;
                case '\u0007':
                    f8 = (PairRecord) android.support.v4.media.session.b.q(in, field, PairRecord.CREATOR);
                    break;
                case '\u0003':
                    f2 = android.support.v4.media.session.b.W(field, in);
                    break;
                case '\n':
                    f10 = android.support.v4.media.session.b.b0(field, in);
                    break;
                case '\u0006':
                    f7 = android.support.v4.media.session.b.Z(field, in);
                    break;
                case '\b':
                    f6 = android.support.v4.media.session.b.r(field, in);
                    break;
                case '\u0002':
                    f1 = android.support.v4.media.session.b.o(field, in);
                    break;
                case '\u0005':
                    f5 = android.support.v4.media.session.b.u(in, field, TransportRecord.CREATOR);
                    break;
                case '\u0004':
                    f3 = android.support.v4.media.session.b.r(field, in);
                    break;
                default:
                    android.support.v4.media.session.b.h0(field, in);
                    break;
            }
        }
        android.support.v4.media.session.b.B(end, in);
        return new LargeRecord(f1, f2, f3, f5, f7, f8, f6, f9, f10);
    }

    private static TripleStringRecord parseTripleStringRecord(Parcel in) {
        int end = android.support.v4.media.session.b.n0(in);
        String f1 = null;
        String f2 = null;
        String f3 = null;
        while (in.dataPosition() < end) {
            int field = in.readInt();
            char marker = (char) field;
            if (marker == 2) {
                f1 = android.support.v4.media.session.b.r(field, in);
            } else if (marker == 3) {
                f2 = android.support.v4.media.session.b.r(field, in);
            } else if (marker == 4) {
                f3 = android.support.v4.media.session.b.r(field, in);
            } else {
                android.support.v4.media.session.b.h0(field, in);
            }
        }
        android.support.v4.media.session.b.B(end, in);
        return new TripleStringRecord(f1, f2, f3);
    }

    private static ParsedKey parseKey(Parcel in) {
        String text = in.readString();
        try {
            return ParsedKey.parse(text);
        } catch (ParseFailure error) {
            ErrorLogger.log(error);
            return null;
        }
    }

    private static QuadRecord parseQuadRecord(Parcel in) {
        int end = android.support.v4.media.session.b.n0(in);
        byte[] f1 = null;
        String f2 = null;
        String f3 = null;
        String f4 = null;
        while (in.dataPosition() < end) {
            int field = in.readInt();
            char marker = (char) field;
            if (marker == 2) {
                f1 = android.support.v4.media.session.b.o(field, in);
            } else if (marker == 3) {
                f2 = android.support.v4.media.session.b.r(field, in);
            } else if (marker == 4) {
                f3 = android.support.v4.media.session.b.r(field, in);
            } else if (marker == 5) {
                f4 = android.support.v4.media.session.b.r(field, in);
            } else {
                android.support.v4.media.session.b.h0(field, in);
            }
        }
        android.support.v4.media.session.b.B(end, in);
        return new QuadRecord(f2, f3, f4, f1);
    }

    private static ParsedTransport parseWrappedTransport(Parcel in) {
        String value = in.readString();
        try {
            if (value == null) {
                value = "";
            }
            return ParsedTransport.parse(value);
        } catch (TransportParseFailure error) {
            ErrorLogger.log(error);
            return null;
        }
    }

    private static ParsedUri parseWrappedUri(Parcel in) {
        String text = in.readString();
        try {
            return ParsedUri.parse(text);
        } catch (UriParseFailure error) {
            ErrorLogger.log(error);
            return null;
        }
    }

    private static PairRecord parsePairRecord(Parcel in) {
        int end = android.support.v4.media.session.b.n0(in);
        String a = null;
        String b = null;
        while (in.dataPosition() < end) {
            int field = in.readInt();
            char marker = (char) field;
            if (marker == 2) {
                a = android.support.v4.media.session.b.r(field, in);
            } else if (marker == 3) {
                b = android.support.v4.media.session.b.r(field, in);
            } else {
                android.support.v4.media.session.b.h0(field, in);
            }
        }
        android.support.v4.media.session.b.B(end, in);
        return new PairRecord(a, b);
    }

    private static BooleanOption parseBooleanOption(Parcel in) {
        int end = android.support.v4.media.session.b.n0(in);
        boolean value = false;
        while (in.dataPosition() < end) {
            int field = in.readInt();
            if ((char) field != 1) {
                android.support.v4.media.session.b.h0(field, in);
            } else {
                value = android.support.v4.media.session.b.U(field, in);
            }
        }
        android.support.v4.media.session.b.B(end, in);
        return new BooleanOption(value);
    }

    private static ParsedIdentifier parseWrappedIdentifier(Parcel in) {
        String text = in.readString();
        try {
            return ParsedIdentifier.parse(text);
        } catch (IdentifierParseFailure error) {
            ErrorLogger.log(error);
            return null;
        }
    }

    private static ListRecord parseListRecord(Parcel in) {
        int end = android.support.v4.media.session.b.n0(in);
        ArrayList<ShortRecord> items = null;
        while (in.dataPosition() < end) {
            int field = in.readInt();
            if ((char) field != 1) {
                android.support.v4.media.session.b.h0(field, in);
            } else {
                items = android.support.v4.media.session.b.u(in, field, ShortRecord.CREATOR);
            }
        }
        android.support.v4.media.session.b.B(end, in);
        return new ListRecord(items);
    }

    private static ParsedToken parseWrappedToken(Parcel in) {
        String text = in.readString();
        try {
            return ParsedToken.parse(text);
        } catch (TokenParseFailure error) {
            ErrorLogger.log(error);
            return null;
        }
    }

    private static ShortRecord parseShortRecord(Parcel in) {
        int end = android.support.v4.media.session.b.n0(in);
        int id = 0;
        short a = 0;
        short b = 0;
        while (in.dataPosition() < end) {
            int field = in.readInt();
            char marker = (char) field;
            if (marker == 1) {
                id = android.support.v4.media.session.b.Y(field, in);
            } else if (marker == 2) {
                android.support.v4.media.session.b.p0(in, field, 4);
                a = (short) in.readInt();
            } else if (marker == 3) {
                android.support.v4.media.session.b.p0(in, field, 4);
                b = (short) in.readInt();
            } else {
                android.support.v4.media.session.b.h0(field, in);
            }
        }
        android.support.v4.media.session.b.B(end, in);
        return new ShortRecord(id, a, b);
    }

    private static CompositeRecordB parseCompositeRecordB(Parcel in) {
        int end = android.support.v4.media.session.b.n0(in);
        ListRecord f1 = null;
        BytePairRecord f2 = null;
        BooleanSetting f3 = null;
        BoolBytesRecord f4 = null;
        while (in.dataPosition() < end) {
            int field = in.readInt();
            char marker = (char) field;
            if (marker == 1) {
                f1 = (ListRecord) android.support.v4.media.session.b.q(in, field, ListRecord.CREATOR);
            } else if (marker == 2) {
                f2 = (BytePairRecord) android.support.v4.media.session.b.q(in, field, BytePairRecord.CREATOR);
            } else if (marker == 3) {
                f3 = (BooleanSetting) android.support.v4.media.session.b.q(in, field, BooleanSetting.CREATOR);
            } else if (marker == 4) {
                f4 = (BoolBytesRecord) android.support.v4.media.session.b.q(in, field, BoolBytesRecord.CREATOR);
            } else {
                android.support.v4.media.session.b.h0(field, in);
            }
        }
        android.support.v4.media.session.b.B(end, in);
        return new CompositeRecordB(f1, f2, f3, f4);
    }

    private static LargeCompositeRecord parseLargeCompositeRecord(Parcel in) {
        int end = android.support.v4.media.session.b.n0(in);
        ExtendedCompositeRecord f1 = null;
        AnnotationRecord f2 = null;
        BooleanOption f3 = null;
        ConfigRecord f4 = null;
        LongValue f5 = null;
        BooleanFlag f6 = null;
        ReferenceRecord f7 = null;
        StringValue f8 = null;
        BooleanRecord f9 = null;
        ByteArrayList f10 = null;
        while (in.dataPosition() < end) {
            int field = in.readInt();
            switch ((char) field) {
                case '\u0002':
                    f1 = (ExtendedCompositeRecord) android.support.v4.media.session.b.q(in, field, ExtendedCompositeRecord.CREATOR);
                    break;
                case '\u0003':
                    f2 = (AnnotationRecord) android.support.v4.media.session.b.q(in, field, AnnotationRecord.CREATOR);
                    break;
                case '\n':
                    f9 = (BooleanRecord) android.support.v4.media.session.b.q(in, field, BooleanRecord.CREATOR);
                    break;
                case '\u0004':
                    f3 = (BooleanOption) android.support.v4.media.session.b.q(in, field, BooleanOption.CREATOR);
                    break;
                case '\u000b':
                    f10 = (ByteArrayList) android.support.v4.media.session.b.q(in, field, ByteArrayList.CREATOR);
                    break;
                case '\u0006':
                    f5 = (LongValue) android.support.v4.media.session.b.q(in, field, LongValue.CREATOR);
                    break;
                case '\t':
                    f8 = (StringValue) android.support.v4.media.session.b.q(in, field, StringValue.CREATOR);
                    break;
                case '\u0005':
                    f4 = (ConfigRecord) android.support.v4.media.session.b.q(in, field, ConfigRecord.CREATOR);
                    break;
                case '\b':
                    f7 = (ReferenceRecord) android.support.v4.media.session.b.q(in, field, ReferenceRecord.CREATOR);
                    break;
                case '\u0007':
                    f6 = (BooleanFlag) android.support.v4.media.session.b.q(in, field, BooleanFlag.CREATOR);
                    break;
                default:
                    android.support.v4.media.session.b.h0(field, in);
                    break;
            }
        }
        android.support.v4.media.session.b.B(end, in);
        return new LargeCompositeRecord(f1, f2, f3, f4, f5, f6, f7, f8, f9, f10);
    }

    private static BooleanSetting parseBooleanSetting(Parcel in) {
        int end = android.support.v4.media.session.b.n0(in);
        boolean enabled = false;
        while (in.dataPosition() < end) {
            int field = in.readInt();
            if ((char) field != 1) {
                android.support.v4.media.session.b.h0(field, in);
            } else {
                enabled = android.support.v4.media.session.b.U(field, in);
            }
        }
        android.support.v4.media.session.b.B(end, in);
        return new BooleanSetting(enabled);
    }

    private static BytePairRecord parseBytePairRecord(Parcel in) {
        int end = android.support.v4.media.session.b.n0(in);
        byte[] a = null;
        byte[] b = null;
        while (in.dataPosition() < end) {
            int field = in.readInt();
            char marker = (char) field;
            if (marker == 1) {
                a = android.support.v4.media.session.b.o(field, in);
            } else if (marker == 2) {
                b = android.support.v4.media.session.b.o(field, in);
            } else {
                android.support.v4.media.session.b.h0(field, in);
            }
        }
        android.support.v4.media.session.b.B(end, in);
        return new BytePairRecord(a, b);
    }

    private static BoolBytesRecord parseBoolBytesRecord(Parcel in) {
        int end = android.support.v4.media.session.b.n0(in);
        byte[] data = null;
        boolean flag = false;
        while (in.dataPosition() < end) {
            int field = in.readInt();
            char marker = (char) field;
            if (marker == 1) {
                flag = android.support.v4.media.session.b.U(field, in);
            } else if (marker == 2) {
                data = android.support.v4.media.session.b.o(field, in);
            } else {
                android.support.v4.media.session.b.h0(field, in);
            }
        }
        android.support.v4.media.session.b.B(end, in);
        return new BoolBytesRecord(flag, data);
    }

    private static FiveBlobRecord parseFiveBlobRecord(Parcel in) {
        int end = android.support.v4.media.session.b.n0(in);
        byte[] b1 = null;
        byte[] b2 = null;
        byte[] b3 = null;
        byte[] b4 = null;
        byte[] b5 = null;
        while (in.dataPosition() < end) {
            int field = in.readInt();
            char marker = (char) field;
            if (marker == 2) {
                b1 = android.support.v4.media.session.b.o(field, in);
            } else if (marker == 3) {
                b2 = android.support.v4.media.session.b.o(field, in);
            } else if (marker == 4) {
                b3 = android.support.v4.media.session.b.o(field, in);
            } else if (marker == 5) {
                b4 = android.support.v4.media.session.b.o(field, in);
            } else if (marker == 6) {
                b5 = android.support.v4.media.session.b.o(field, in);
            } else {
                android.support.v4.media.session.b.h0(field, in);
            }
        }
        android.support.v4.media.session.b.B(end, in);
        return new FiveBlobRecord(b1, b2, b3, b4, b5);
    }

    private static BlobListRecord parseBlobListRecord(Parcel in) {
        int end = android.support.v4.media.session.b.n0(in);
        byte[] b1 = null;
        byte[] b2 = null;
        byte[] b3 = null;
        String[] strings = null;
        while (in.dataPosition() < end) {
            int field = in.readInt();
            char marker = (char) field;
            if (marker == 2) {
                b1 = android.support.v4.media.session.b.o(field, in);
            } else if (marker == 3) {
                b2 = android.support.v4.media.session.b.o(field, in);
            } else if (marker == 4) {
                b3 = android.support.v4.media.session.b.o(field, in);
            } else if (marker == 5) {
                int size = android.support.v4.media.session.b.c0(field, in);
                int start = in.dataPosition();
                if (size != 0) {
                    strings = in.createStringArray();
                    in.setDataPosition(start + size);
                } else {
                    strings = null;
                }
            } else {
                android.support.v4.media.session.b.h0(field, in);
            }
        }
        android.support.v4.media.session.b.B(end, in);
        return new BlobListRecord(b1, b2, b3, strings);
    }

    private static IndexedRecord parseIndexedRecord(Parcel in) {
        int end = android.support.v4.media.session.b.n0(in);
        int id = 0;
        String label = null;
        int version = 0;
        while (in.dataPosition() < end) {
            int field = in.readInt();
            char marker = (char) field;
            if (marker == 2) {
                id = android.support.v4.media.session.b.Y(field, in);
            } else if (marker == 3) {
                label = android.support.v4.media.session.b.r(field, in);
            } else if (marker == 4) {
                version = android.support.v4.media.session.b.Y(field, in);
            } else {
                android.support.v4.media.session.b.h0(field, in);
            }
        }
        android.support.v4.media.session.b.B(end, in);
        return new IndexedRecord(id, label, version);
    }

    private static OptionalRecord parseOptionalRecord(Parcel in) {
        int end = android.support.v4.media.session.b.n0(in);
        String name = null;
        Boolean check = null;
        String desc = null;
        String hint = null;
        while (in.dataPosition() < end) {
            int field = in.readInt();
            char marker = (char) field;
            if (marker == 2) {
                name = android.support.v4.media.session.b.r(field, in);
            } else if (marker == 3) {
                check = android.support.v4.media.session.b.V(field, in);
            } else if (marker == 4) {
                desc = android.support.v4.media.session.b.r(field, in);
            } else if (marker == 5) {
                hint = android.support.v4.media.session.b.r(field, in);
            } else {
                android.support.v4.media.session.b.h0(field, in);
            }
        }
        android.support.v4.media.session.b.B(end, in);
        return new OptionalRecord(name, check, desc, hint);
    }
}
