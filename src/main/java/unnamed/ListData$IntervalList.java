package unnamed;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.type.Interval;
import com.google.type.IntervalOrBuilder;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

public final class ListData$IntervalList extends GeneratedMessageLite<ListData$IntervalList, IntervalListBuilder>
        implements MessageLiteOrBuilder {
    private ListData$IntervalList() {
        this.interval_ = GeneratedMessageLite.emptyProtobufList();
    }

    public Interval getInterval(int index) {
        return this.interval_.get(index);
    }

    public List<Interval> getIntervalList() {
        return this.interval_;
    }

    public int getIntervalCount() {
        return this.interval_.size();
    }

    private void addAllInterval(Iterable<? extends Interval> iterable) {
        ensureIntervalIsMutable();
        AbstractMessageLite.addAll(iterable, this.interval_);
    }

    public IntervalOrBuilder getIntervalOrBuilder(int index) {
        return this.interval_.get(index);
    }

    public List<? extends IntervalOrBuilder> getIntervalOrBuilderList() {
        return this.interval_;
    }

    public static ListData$IntervalList parseFrom(ByteBuffer data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static ListData$IntervalList parseFrom(ByteBuffer data,
                                                  ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static final int INTERVAL_FIELD_NUMBER = 1;
    private static final ListData$IntervalList DEFAULT_INSTANCE;

    private void clearInterval() {
        interval_ = GeneratedMessageLite.emptyProtobufList();
    }
    public static IntervalListBuilder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    private void removeInterval(int index) {
        ensureIntervalIsMutable();
        interval_.remove(index);
    }
    private void addInterval(int index, Interval value) {
        value.getClass();
        ensureIntervalIsMutable();
        interval_.add(index, value);
    }
    public static ListData$IntervalList parseDelimitedFrom(InputStream input)
            throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    private static volatile Parser<ListData$IntervalList> PARSER;
    private void setInterval(int index, Interval value) {
        value.getClass();
        ensureIntervalIsMutable();
        interval_.set(index, value);
    }
    private Internal.ProtobufList<Interval> interval_;

    @Override
    public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new ListData$IntervalList();
            }
            case NEW_BUILDER: {
                return new IntervalListBuilder(DEFAULT_INSTANCE);
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{ "interval_", Interval.class, };
                String info =
                        "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0000\u0001\u001b";
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<ListData$IntervalList> parser = PARSER;
                if (parser == null) {
                    synchronized (ListData$IntervalList.class) {
                        parser = PARSER;
                        if (parser == null) {
                            PARSER =
                                    parser =
                                            new DefaultInstanceBasedParser<ListData$IntervalList>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED: {
                return (byte) 1;
            }
            case SET_MEMOIZED_IS_INITIALIZED: {
                return null;
            }
        }
        throw new UnsupportedOperationException();
    }
    public static Parser<ListData$IntervalList> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
    public static ListData$IntervalList parseFrom(ByteString data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    private void ensureIntervalIsMutable() {
        Internal.ProtobufList<Interval> tmp = interval_;
        if (!tmp.isModifiable()) {
            interval_ =
                    GeneratedMessageLite.mutableCopy(tmp);
        }
    }
    public static ListData$IntervalList parseDelimitedFrom(
            InputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static ListData$IntervalList getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
    private void addInterval(Interval value) {
        value.getClass();
        ensureIntervalIsMutable();
        interval_.add(value);
    }
    public static ListData$IntervalList parseFrom(ByteString data,
                                                  ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static IntervalListBuilder newBuilder(ListData$IntervalList prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }
    public static ListData$IntervalList parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static ListData$IntervalList parseFrom(byte[] data,
                                                  ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static ListData$IntervalList parseFrom(InputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static ListData$IntervalList parseFrom(
            InputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static ListData$IntervalList parseFrom(CodedInputStream input)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static ListData$IntervalList parseFrom(
            CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    static {
        ListData$IntervalList defaultInstance = new ListData$IntervalList();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(ListData$IntervalList.class, defaultInstance);
    }
}
