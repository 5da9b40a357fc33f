package markdown;

import q7.x_2;

/**
 * Kind 0 starts a block at the current index, keeps going and accepts any child, while other kinds
 * start nothing and defer to the base class.
 */
public final class SwitchableBlockParser extends s7.a_2 {
    public final int kind;
    public final q7.a_2 parser;

    // Kind 1 holds an x_2 block, any other kind a q7.j_2 block
    public SwitchableBlockParser(int i) {
        this.kind = i;
        switch (i) {
            case 1:
                this.parser = new x_2();
                return;
            default:
                this.parser = new q7.j_2(1);
                return;
        }
    }

    @Override
    public void a(CharSequence charSequence) {
        if (this.kind != 1) {
            return;
        }
        consume(charSequence);
    }

    private final void consume(CharSequence charSequence) {
    }

    @Override
    public final q7.a_2 e() {
        switch (this.kind) {
            case 0:
                return (q7.j_2) this.parser;
            default:
                return (x_2) this.parser;
        }
    }

    @Override
    public boolean f() {
        switch (this.kind) {
            case 0:
                return true;
            default:
                return super.f();
        }
    }

    @Override
    public final BlockStart h(ChartOverlay chart) {
        switch (this.kind) {
            case 0:
                return BlockStart.atIndex(chart.index);
            default:
                return null;
        }
    }

    @Override
    public boolean b(q7.a_2 block) {
        switch (this.kind) {
            case 0:
                return true;
            default:
                return super.b(block);
        }
    }
}
