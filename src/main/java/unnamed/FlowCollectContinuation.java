package unnamed;

public final class FlowCollectContinuation extends Bc
{
    public Ng collector;
    public Object result;
    public int state;
    
    @Override
    public final Object m(final Object result) {
        this.result = result;
        this.state |= Integer.MIN_VALUE;
        return l8.d(null, null, this);
    }
    
    public FlowCollectContinuation(final zc completion) {
        super(completion);
    }
}
