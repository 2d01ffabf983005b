package unnamed

/** A protobuf message. */
interface ProtoMessage
