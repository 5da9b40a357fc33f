/*
 * Protobuf-lite builder for ListData$IntervalList, inheriting all behaviour from
 * GeneratedMessageLite.Builder.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class IntervalListBuilder extends GeneratedMessageLite.Builder<ListData$IntervalList, IntervalListBuilder> implements MessageLiteOrBuilder {

    public IntervalListBuilder(GeneratedMessageLite gml){
        // Throws ClassCastException unless gml is a ListData$IntervalList.
        super((ListData$IntervalList) gml);
    }

}
