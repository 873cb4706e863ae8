package com.valbetec.sdkcollect.studyengine.parser.task;

class ResultNotifier extends com.kingroot.common.thread.WorkerThread {
    final ParseHandler owner;

    ResultNotifier(ParseHandler handler) {
        this.owner = handler;
    }

    @Override
    public void run() {
        super.run();
        // Runs the handler's parse task with its stored content and index, only while the
        // reference still yields one.
        if (this.owner.parseTaskRef != null) {
            if (this.owner.parseTaskRef.get() != null) {
                this.owner.parseTaskRef.get().parse(this.owner.content, null, false, this.owner.index);
            }
        }
    }
}
