/*
 * Adds the consumer index field to the producer fields inherited from QueueProducerFields.
 */
package unnamed;

public abstract class QueueConsumerFields<E> extends QueueProducerFields<E>
{
	/**
	 * Consumer index.
	 */
	public long consumerIndex;
}
