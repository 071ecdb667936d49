/*
 * Runs many unrelated suspend bodies through one coroutine class. entryPoint is fixed at
 * construction and picks two things: the constructor that create uses to copy captured values into
 * a fresh instance, and the branch that invokeSuspend executes. A call goes invoke, then create,
 * then invokeSuspend(Unit) on the copy. Each branch is a state machine whose label records the
 * suspension point; on resume the same branch runs again with the suspended call's result, which
 * throwOnFailure checks before use. firstArg and secondArg hold inputs and also values that must
 * outlive a suspension, while thirdArg stays fixed. The branches cover a chat completion HTTP
 * call, chat session deletion, API key saving, DataStore reads and writes, and scroll, drag,
 * bring-into-view, back-gesture and transition work.
 */
package unnamed

import android.content.Context
import android.widget.Toast

import com.bigfatfish.release.data.model.ChatMessage
import com.bigfatfish.release.data.model.ChatRequestBody
import com.bigfatfish.release.data.model.ChatResponse
import com.bigfatfish.release.data.model.ChatResult
import com.bigfatfish.release.data.model.ChatSession

import java.io.IOException
import java.nio.charset.Charset
import java.util.ArrayList
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeUnit

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.intercepted
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.channels.ClosedSendChannelException
import okhttp3.internal.checkDuration
import okhttp3.internal.checkOffsetAndCount

/**
 * One coroutine class serving many unrelated suspend lambdas; entryPoint selects which body
 * invokeSuspend runs and which constructor create uses to copy the captured values into a fresh instance.
 */
class ChatSuspendLambda : SuspendLambda, SuspendFunction1 {
    /**
     * Fixed per instance and selects the branch of both invokeSuspend and create. Values 0 to 24
     * have their own branches; any other value falls to the final branch, and create rebuilds such
     * an instance with entry point 25.
     */
    val entryPoint: Int
    /**
     * State-machine position: 0 on the first run, then the number of the suspension point where
     * the branch last stopped. Entry point 8 has no suspension point, so it stores its timeout in
     * seconds here instead.
     */
    public var label: Int = 0
    /**
     * Mutable slot that holds a captured value or the value passed to create. Some branches also
     * park locals here across a suspension, such as the sessions flow in entry 4 or the pending
     * failure in runWithHandler.
     */
    public var firstArg: Any? = null
    public var secondArg: Any? = null
    /**
     * The only slot that is never reassigned after construction. Every constructor sets it, and
     * create passes it on to the copy as the last captured value.
     */
    public val thirdArg: Any?

    public constructor(timeoutSeconds: Int, messages: List<*>?, model: String?, apiKey: String?, completion: Continuation<Any?>?) : super(2, completion) {
        this.entryPoint = 8
        this.label = timeoutSeconds
        this.firstArg = messages
        this.secondArg = model
        this.thirdArg = apiKey
    }

    /**
     * Single-value form: the value lands in thirdArg and the other two slots start null. Branches
     * that read firstArg or secondArg rely on create to fill them.
     */
    public constructor(arg: Any?, completion: Continuation<Any?>?, entryPoint: Int) : super(2, completion) {
        this.entryPoint = entryPoint
        this.thirdArg = arg
    }

    /**
     * Two-value form: arg1 goes to secondArg and arg2 to thirdArg, leaving firstArg free for the
     * value given to create. Entry 10 also calls it directly to build an entry-9 lambda with a
     * null completion.
     */
    public constructor(arg1: Any?, arg2: Any?, completion: Continuation<Any?>?, entryPoint: Int) : super(2, completion) {
        this.entryPoint = entryPoint
        this.secondArg = arg1
        this.thirdArg = arg2
    }

    /**
     * Three-value form that fills all slots in order. It is used by branches whose inputs are all
     * captured, so create passes them no value.
     */
    public constructor(arg1: Any?, arg2: Any?, arg3: Any?, completion: Continuation<Any?>?, entryPoint: Int) : super(2, completion) {
        this.entryPoint = entryPoint
        this.firstArg = arg1
        this.secondArg = arg2
        this.thirdArg = arg3
    }

    /**
     * Body of entry point 22: feeds the upstream flow from thirdArg into the produce-state scope
     * that create put in firstArg. With an EmptyCoroutineContext it collects directly in the
     * caller's context (label 1). Otherwise it wraps collection in a CollectBlock and runs it
     * through withContext (label 2). Both resume paths only check the result and finish.
     */
    private fun runOnDispatcher(tag: Any?): Any? {
        val upstream = this.thirdArg as BridgedFlow
        val context = this.secondArg as CoroutineContext
        val state = label
        if (state == 0) {
            throwOnFailure(tag)
            val producer = this.firstArg as ProduceStateScope
            // Equality with the empty context decides whether any context switch is needed; any
            // other context, even one equal to the caller's, goes through withContext.
            val noContext = context == EmptyCoroutineContext
            val suspended = COROUTINE_SUSPENDED
            if (noContext) {
                val collector = ProduceStateCollector(producer, 2)
                label = 1
                if (upstream.collect(collector, this) === suspended) {
                    return suspended
                }
                return Unit
            }
            val block = CollectBlock(upstream, producer, null, 1)
            label = 2
            if (Builders.withContext(context, block, this) === suspended) return suspended
            return Unit
        }
        if (state != 1 && state != 2) {
            error("call to 'resume' before 'invoke' with coroutine")
        }
        throwOnFailure(tag)
        return Unit
    }

    /**
     * Body of entry point 23: waits for the Awaitable in secondArg, then runs the block from
     * thirdArg with the scope from firstArg. The scope is kept in firstArg across the await (label
     * 1) and cleared before the block runs (label 2). A failure delivered on either resume is
     * rethrown by throwOnFailure before anything else happens.
     */
    private fun collectAndEmit(tag: Any?): Any? {
        val state = label
        val suspended = COROUTINE_SUSPENDED
        if (state == 0) {
            throwOnFailure(tag)
            val scope = this.firstArg as CoroutineScope
            val awaited = this.secondArg as Awaitable
            // Stored so the scope survives the await; the state-1 path reads it back from this
            // slot.
            firstArg = scope
            label = 1
            if (awaited.await(this) === suspended) return suspended
            val block = this.thirdArg as SuspendFunction1
            firstArg = null
            label = 2
            if (block.invoke(scope, this) === suspended) return suspended
            return Unit
        }
        if (state == 1) {
            val scope = this.firstArg as CoroutineScope
            throwOnFailure(tag)
            val block = this.thirdArg as SuspendFunction1
            firstArg = null
            label = 2
            if (block.invoke(scope, this) === suspended) return suspended
            return Unit
        }
        if (state == 2) {
            throwOnFailure(tag)
            return Unit
        }
        error("call to 'resume' before 'invoke' with coroutine")
    }

    /**
     * Body of entry point 24: runs the owner's optional before hook, then the block from thirdArg,
     * then the optional after hook. Label 1 follows before, 2 follows the block, 3 follows after
     * on success and 4 follows after on the failure path. A failure from before, the block or a
     * failed resume is caught into failure; it skips the block, still runs after, and is then
     * rethrown. With no after hook it is rethrown at once.
     */
    private fun runWithHandler(tag: Any?): Any? {
        val owner = this.secondArg as HookedOwner
        val state = label
        val suspended = COROUTINE_SUSPENDED
        var failure: Throwable? = null
        var runBlock = false
        when (state) {
            0 -> {
                throwOnFailure(tag)
                try {
                    val before = owner.before
                    if (before != null) {
                        label = 1
                        if (before.invoke(this) === suspended) return suspended
                    }
                    runBlock = true
                } catch (e: Throwable) {
                    failure = e
                }
            }
            1 -> {
                try {
                    throwOnFailure(tag)
                    runBlock = true
                } catch (e: Throwable) {
                    failure = e
                }
            }
            2 -> {
                try {
                    throwOnFailure(tag)
                } catch (e: Throwable) {
                    failure = e
                }
            }
            // The after hook has finished on the success path, so nothing is left to do except
            // check its result.
            3 -> {
                throwOnFailure(tag)
                return Unit
            }
            4 -> {
                // The failure saved before the after hook ran on the failure path. It is rethrown
                // even when the hook resumes normally; if the hook's own resume carries a failure,
                // throwOnFailure throws that one instead.
                val pending = this.firstArg as Throwable
                throwOnFailure(tag)
                throw pending
            }
            else -> {
                error("call to 'resume' before 'invoke' with coroutine")
            }
        }
        // runBlock is true only when the before hook was absent or completed without error, so a
        // before-hook failure never reaches the block.
        if (runBlock) {
            try {
                val block = this.thirdArg as OwnerBlock
                label = 2
                if (block.invoke(owner, this) === suspended) return suspended
            } catch (e: Throwable) {
                failure = e
            }
        }
        if (failure != null) {
            val after = owner.after
            if (after != null) {
                firstArg = failure
                label = 4
                // If the after-hook suspends, the failure is rethrown when it resumes (state 4).
                if (after.invoke(this) === suspended) return suspended
            }
            throw failure
        }
        // Success path: without an after hook the body ends here. Otherwise label 3 marks that
        // only the hook's completion remains.
        val after = owner.after ?: return Unit
        label = 3
        if (after.invoke(this) !== suspended) return Unit
        return suspended
    }

    /**
     * Never runs this instance's own state machine. create makes a fresh copy holding the same
     * captured values, plus o for entry points that take one, and that copy is started with Unit
     * as its first result.
     */
    public override fun invoke(o: Any?, completion: Any?): Any? {
        val lambda = create(completion as Continuation<Any?>, o) as ChatSuspendLambda
        return lambda.invokeSuspend(Unit)
    }

    /**
     * Every entry point gets a fresh instance with label 0, so each invocation starts its state
     * machine from the beginning. For entry points that receive a value, create stores it in firstArg,
     * or in secondArg for entry point 6, before the body runs.
     */
    public override fun create(completion: Continuation<Any?>, value: Any?): Continuation<Any?> {
        // thirdArg is the only slot copied for every entry point. Which of firstArg and secondArg
        // are copied depends on the entry point, and the slot that receives value is not read
        // here.
        val captured = this.thirdArg
        return when (this.entryPoint) {
            0 -> ChatSuspendLambda(this.firstArg as MutableInteractionSource, this.secondArg as zi1, captured as DisposableHandle?, completion, 0)
            1 -> ChatSuspendLambda(this.secondArg as l82, captured as State, completion, 1).also { it.firstArg = value }
            2 -> ChatSuspendLambda(this.firstArg as BringIntoViewResponderNode, this.secondArg as LayoutCoordinates, captured as BoundsProvider, completion, 2)
            3 -> ChatSuspendLambda(this.secondArg as BridgedFlowCollector, captured as BridgedChannelFlow, completion, 3).also { it.firstArg = value }
            4 -> ChatSuspendLambda(this.secondArg as ChatHistoryViewModel, captured as String, completion, 4)
            5 -> ChatSuspendLambda(this.firstArg as ApiKeyUiState, this.secondArg as ApiKeyViewModel, captured as String, completion, 5)
            6 -> ChatSuspendLambda(captured as DataStoreImpl, completion, 6).also { it.secondArg = value }
            7 -> ChatSuspendLambda(this.secondArg as DataStoreImpl, captured as SuspendFunction1, completion, 7).also { it.firstArg = value }
            // Entry point 8 passes label through as the timeout in seconds, so the copy gets the
            // same timeout, messages, model and key.
            8 -> ChatSuspendLambda(this.label, this.firstArg as List<*>?, this.secondArg as String?, captured as String?, completion)
            9 -> ChatSuspendLambda(this.secondArg as DefaultScrollableState, captured as SuspendFunction1, completion, 9).also { it.firstArg = value }
            10 -> ChatSuspendLambda(this.firstArg as DefaultScrollableState, this.secondArg as MutatePriority, captured as SuspendFunction1, completion, 10)
            11 -> ChatSuspendLambda(this.secondArg as SuspendFunction1, captured as DraggableNode, completion, 11).also { it.firstArg = value }
            12 -> ChatSuspendLambda(this.secondArg as DraggableNode, captured as DragStopped, completion, 12).also { it.firstArg = value }
            13 -> ChatSuspendLambda(this.firstArg as CoroutineContext, this.secondArg as BridgedFlow, captured as ProduceStateScope, completion, 13)
            14 -> ChatSuspendLambda(this.firstArg as MutableInteractionSource, this.secondArg as nm0, captured as DisposableHandle?, completion, 14)
            15 -> ChatSuspendLambda(captured as BridgedChannel, completion, 15)
            16 -> ChatSuspendLambda(this.firstArg as SeekableTransitionState, this.secondArg as State, captured as BackEvent, completion, 16)
            17 -> ChatSuspendLambda(this.secondArg as SuspendFunction1, captured as OnBackInstance, completion, 17)
            18 -> ChatSuspendLambda(this.secondArg as xl1, captured as ac, completion, 18).also { it.firstArg = value }
            19 -> ChatSuspendLambda(this.secondArg as SuspendFunction1, captured as ScrollingLogic, completion, 19).also { it.firstArg = value }
            20 -> ChatSuspendLambda(this.secondArg as ScrollingLogic, captured as SuspendFunction1, completion, 20).also { it.firstArg = value }
            21 -> ChatSuspendLambda(this.secondArg as vz1, captured as kc, completion, 21).also { it.firstArg = value }
            22 -> ChatSuspendLambda(this.secondArg as CoroutineContext, captured as BridgedFlow, completion, 22).also { it.firstArg = value }
            23 -> ChatSuspendLambda(this.secondArg as Awaitable, captured as SuspendFunction1, completion, 23).also { it.firstArg = value }
            24 -> ChatSuspendLambda(this.secondArg as HookedOwner, captured as OwnerBlock, completion, 24)
            else -> ChatSuspendLambda(captured as TransitionState, completion, 25)
        }
    }

    /**
     * Called first with Unit, then once per resume with the suspended call's result, which may
     * carry a failure. Each branch checks its label, rethrows any failure through throwOnFailure,
     * and returns COROUTINE_SUSPENDED to pause or a final value to finish. A label the branch does
     * not know raises the resume-before-invoke error.
     */
    public override fun invokeSuspend(result: Any?): Any? {
        when (this.entryPoint) {
            // Entry point 0: emits the captured interaction into the MutableInteractionSource,
            // then disposes the optional handle. The dispose runs both on the direct path and
            // after a resume at label 1.
            0 -> {
                val suspended = COROUTINE_SUSPENDED
                val state = label
                if (state == 0) {
                    throwOnFailure(result)
                    val target = this.firstArg as MutableInteractionSource
                    val argument = this.secondArg as zi1
                    label = 1
                    if (target.emit(argument, this) === suspended) return suspended
                    val callback = this.thirdArg as DisposableHandle?
                    callback?.dispose()
                    return Unit
                }
                if (state != 1) {
                    error("call to 'resume' before 'invoke' with coroutine")
                }
                throwOnFailure(result)
                val callback = this.thirdArg as DisposableHandle?
                callback?.dispose()
                return Unit
            }

            // Entry point 1: builds a snapshot flow from a mapper over source and collects it into
            // a collector that also holds the produce-state scope passed to create and the
            // captured State. The branch ends when that collection ends; label 1 only marks the
            // wait.
            1 -> {
                val source = this.secondArg as l82
                val suspended = COROUTINE_SUSPENDED
                val state = label
                if (state == 0) {
                    throwOnFailure(result)
                    val producer = this.firstArg as ProduceStateScope
                    val mapper = ha(2, source)
                    val flowBlock = SnapshotFlowBody(mapper, null)
                    val flow = SafeFlow(flowBlock)
                    val collector = MergedCollector(producer, source, this.thirdArg as State, 0)
                    label = 1
                    if (flow.collect(collector, this) === suspended) return suspended
                    return Unit
                }
                if (state == 1) {
                    throwOnFailure(result)
                    return Unit
                }
                error("call to 'resume' before 'invoke' with coroutine")
            }

            // Entry point 2: brings the captured bounds of a layout child into view through the
            // node's responder. When the bounds are null or isMaxVisible reports true, it finishes
            // at once. Otherwise it queues a request carrying a cancellable continuation and
            // suspends until that continuation is resumed or cancelled.
            2 -> {
                val owner = this.firstArg as BringIntoViewResponderNode
                val suspended = COROUTINE_SUSPENDED
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        error("call to 'resume' before 'invoke' with coroutine")
                    }
                    throwOnFailure(result)
                    return Unit
                }
                throwOnFailure(result)
                val scroller = owner.responder
                val request = LocalRect(owner, this.secondArg as LayoutCoordinates, this.thirdArg as BoundsProvider)
                label = 1
                val bounds = request.invoke() as Rect?
                val outcome: Any?
                if (bounds != null && !BringIntoView.isMaxVisible(scroller, bounds, 0L, 0L, 3)) {
                    // The continuation wraps the intercepted form of this coroutine, so resuming
                    // or cancelling it resumes this lambda; its state is what getResult reads
                    // below.
                    val continuation = CancellableContinuationImpl(1, intercepted())
                    continuation.initCancellability()
                    val pending = BringIntoViewRequest(request, continuation)
                    val queueOwner = scroller.bringIntoViewRequests
                    val queue = queueOwner.requests
                    // Bounds are computed again at queue time. If they are now null, the request
                    // is resumed at once and nothing is queued.
                    val currentBounds = request.invoke() as Rect?
                    if (currentBounds == null) {
                        continuation.resume(Unit)
                    } else {
                        // The cancellation handler, built from the queue owner and this request,
                        // is registered before the request joins the queue.
                        continuation.invokeOnCancellation(MergedFunction1(queueOwner, 5, pending))
                        // The scan runs from the newest entry at the last index back to index 0.
                        // Example: with queue [A=(0,0,100,100)] and new bounds (10,10,50,50), the
                        // intersection equals the new bounds, so the request goes in at index 1,
                        // behind A. With new bounds (50,50,150,150), the intersection
                        // (50,50,100,100) equals neither rect, so A is cancelled and the request
                        // ends up at index 0.
                        val range = 0 until queue.size
                        val first = range.first
                        var index = range.last
                        // Inserts the request behind the first queued one whose bounds contain it.
                        var inserted = false
                        if (first <= index) {
                            while (true) {
                                val existing = (queue.content[index] as BringIntoViewRequest).currentBounds.invoke() as Rect?
                                if (existing != null) {
                                    val merged = currentBounds.intersect(existing)
                                    if (merged.equals(currentBounds)) {
                                        queue.add(index + 1, pending)
                                        inserted = true
                                        break
                                    }
                                    // When neither set of bounds contains the other, the queued
                                    // entry and those behind it are cancelled as superseded by
                                    // this non-overlapping call.
                                    if (!merged.equals(existing)) {
                                        val cancellation = CancellationException("bringIntoView call interrupted by a newer, non-overlapping call")
                                        var cancelIndex = queue.size - 1
                                        if (cancelIndex >= index) {
                                            while (true) {
                                                (queue.content[cancelIndex] as BringIntoViewRequest).continuation.cancel(cancellation)
                                                if (cancelIndex == index) {
                                                    break
                                                }
                                                cancelIndex--
                                            }
                                        }
                                    }
                                }
                                // When the new bounds contain an existing entry's bounds, nothing
                                // happens to that entry and the scan moves on toward the front.
                                if (index == first) break
                                index--
                            }
                        }
                        // No queued request contains this one, so it goes to the front of the
                        // queue.
                        if (!inserted) {
                            queue.add(0, pending)
                        }
                        // An animation that is already running is left alone; one is launched only
                        // when none is active.
                        if (!scroller.isAnimationRunning) scroller.launchAnimation(0L)
                    }
                    // getResult yields COROUTINE_SUSPENDED while the request is still pending; any
                    // other value, including an immediate resume, is mapped to Unit.
                    var suspendResult = continuation.getResult()
                    if (suspendResult !== suspended) suspendResult = Unit
                    outcome = suspendResult
                } else {
                    outcome = Unit
                }
                if (outcome === suspended) return suspended
                return Unit
            }

            // Entry point 3: opens the captured channel flow's producer channel in the scope
            // passed to create and forwards its elements to the captured collector with
            // FlowChannels.emitAll. Any return other than COROUTINE_SUSPENDED becomes Unit.
            3 -> {
                val suspended = COROUTINE_SUSPENDED
                val state = label
                if (state == 0) {
                    throwOnFailure(result)
                    val scope = this.firstArg as CoroutineScope
                    val collector = this.secondArg as BridgedFlowCollector
                    val channel = (this.thirdArg as BridgedChannelFlow).produceImpl(scope)
                    label = 1
                    var emitted: Any? = FlowChannels.emitAll(collector, channel, true, this)
                    if (emitted !== suspended) emitted = Unit
                    if (emitted === suspended) return suspended
                    return Unit
                }
                if (state != 1) {
                    error("call to 'resume' before 'invoke' with coroutine")
                }
                throwOnFailure(result)
                return Unit
            }

            // Entry point 4: deletes every stored session whose id equals the captured string,
            // saves the rest, reloads the list into the view model's sessions flow and shows a
            // toast. Labels 1, 2 and 3 mark the load, save and reload. The sessions flow is kept
            // in firstArg so the reload result can be assigned after a resume at label 3.
            4 -> {
                val sessionStore = LocalStores.sessionStore
                val viewModel = this.secondArg as ChatHistoryViewModel
                val suspended = COROUTINE_SUSPENDED
                val state = label
                // Resumed from the reload: result is the fresh session list, assigned to the flow
                // kept in firstArg.
                if (state == 3) {
                    val sessions = this.firstArg as BridgedStateFlow
                    throwOnFailure(result)
                    sessions.value = result
                    Toast.makeText(viewModel.getContext(), "已删除", 0).show()
                    return Unit
                }
                if (state != 2) {
                    val loaded: Any?
                    if (state == 0) {
                        throwOnFailure(result)
                        val context: Context = viewModel.getContext()
                        label = 1
                        loaded = sessionStore.loadSessions(context, this)
                        if (loaded === suspended) return suspended
                    } else if (state == 1) {
                        throwOnFailure(result)
                        loaded = result
                    } else {
                        error("call to 'resume' before 'invoke' with coroutine")
                    }
                    // Example: stored ids [a, b, a] and a captured id of a leave [b]. An id that
                    // matches nothing saves the list unchanged.
                    val sessionId = this.thirdArg as String
                    val remaining = ArrayList<Any?>()
                    for (item in loaded as Iterable<*>) {
                        if ((item as ChatSession).id != sessionId) remaining.add(item)
                    }
                    val context: Context = viewModel.getContext()
                    label = 2
                    if (sessionStore.saveSessions(context, remaining, this) === suspended) return suspended
                } else {
                    throwOnFailure(result)
                }
                // The list is loaded again after saving, rather than assigning remaining, so the
                // flow shows what the store now returns.
                val sessions = viewModel.sessions
                val context: Context = viewModel.getContext()
                firstArg = sessions
                label = 3
                val reloaded = sessionStore.loadSessions(context, this)
                if (reloaded === suspended) return suspended
                sessions.value = reloaded
                Toast.makeText(viewModel.getContext(), "已删除", 0).show()
                return Unit
            }

            // Entry point 5: saves the captured API key under the name typed in the UI state,
            // clears both inputs, shows a message and refreshes the key list. Labels 1, 2 and 3
            // mark loading the existing keys, saving and refreshing. Any Exception thrown inside
            // the try, including a failure delivered on a resume at labels 1 to 3, ends in the
            // failure message instead of propagating.
            5 -> {
                val apiKeyStore = LocalStores.apiKeyStore
                val viewModel = this.secondArg as ApiKeyViewModel
                val suspended = COROUTINE_SUSPENDED
                val state = label
                if (state != 0 && state != 1 && state != 2 && state != 3) {
                    error("call to 'resume' before 'invoke' with coroutine")
                }
                if (state == 0) {
                    throwOnFailure(result)
                }
                try {
                    if (state == 3) {
                        throwOnFailure(result)
                        return Unit
                    }
                    if (state != 2) {
                        var keyName: String? = null
                        var savedKeys: Any? = null
                        if (state == 1) {
                            throwOnFailure(result)
                            savedKeys = result
                        } else {
                            // The name is trimmed first, so input made only of spaces counts as
                            // empty and triggers loading the saved keys.
                            val trimmed = (this.firstArg as ApiKeyUiState).keyNameInput.trim()
                            if (trimmed.length != 0) {
                                keyName = trimmed
                            } else {
                                val context: Context = viewModel.getContext()
                                label = 1
                                savedKeys = apiKeyStore.loadApiKeys(context, this)
                                if (savedKeys === suspended) return suspended
                            }
                        }
                        // Unnamed keys are numbered after the ones already stored.
                        if (keyName == null) {
                            // Example: with two saved keys and a blank name, the key is saved as
                            // Key 3.
                            keyName = "Key " + ((savedKeys as List<*>).size + 1)
                        }
                        val context: Context = viewModel.getContext()
                        val apiKey = this.thirdArg as String
                        label = 2
                        if (apiKeyStore.saveApiKey(context, apiKey, keyName, this) === suspended) return suspended
                    } else {
                        throwOnFailure(result)
                    }
                    val uiState = viewModel.uiState
                    // compareAndSet retries until nothing changed the state between the read and
                    // the write, so other fields changed meanwhile are kept while both inputs
                    // become empty.
                    do {
                        val current = uiState.value
                    } while (!uiState.compareAndSet(current, (current as ApiKeyUiState).copy(apiKeyInput = "", keyNameInput = "")))
                    viewModel.showMessage("API Key 已保存")
                    label = 3
                    if (viewModel.refreshKeys(this) === suspended) return suspended
                } catch (e: Exception) {
                    viewModel.showMessage("保存失败")
                }
                return Unit
            }

            // Entry point 6: serves a DataStore data flow to the collector passed to create. It
            // reads the current state on the store scope's context. For Data it emits the value
            // first, then collects the in-memory cache's updates through a TakeWhileFlow with a
            // NotFinalPredicate, using a handler built from that first state. UnInitialized raises
            // an error, ReadException rethrows its stored exception, and Final finishes without
            // emitting.
            6 -> {
                val store = this.thirdArg as DataStoreImpl
                val suspended = COROUTINE_SUSPENDED
                val state = label
                val collector: BridgedFlowCollector
                val current: DataStoreState
                when (state) {
                    0, 1 -> {
                        val loaded: Any?
                        if (state == 0) {
                            throwOnFailure(result)
                            collector = this.secondArg as BridgedFlowCollector
                            secondArg = collector
                            label = 1
                            loaded = Builders.withContext(store.scope.coroutineContext, ReadStateBlock(store, null, 1), this)
                            if (loaded === suspended) return suspended
                        } else {
                            collector = this.secondArg as BridgedFlowCollector
                            throwOnFailure(result)
                            loaded = result
                        }
                        current = loaded as DataStoreState
                        if (current is Data) {
                            val data = current.value
                            secondArg = collector
                            // The first state and the collector are saved so the update collection
                            // that follows a label-2 resume can still reach them.
                            firstArg = current
                            label = 2
                            if (collector.emit(data, this) === suspended) return suspended
                        } else {
                            if (current is UnInitialized) {
                                error("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
                            }
                            if (current is ReadException) throw current.readException
                            if (current is Final) return Unit
                        }
                    }

                    2 -> {
                        current = this.firstArg as Data
                        collector = this.secondArg as BridgedFlowCollector
                        throwOnFailure(result)
                    }

                    3 -> {
                        throwOnFailure(result)
                        return Unit
                    }

                    else -> {
                        error("call to 'resume' before 'invoke' with coroutine")
                    }
                }

                val updates = store.inMemoryCache.cachedValue
                val filter = NotFinalPredicate(2, null, 1)
                val updatesFlow = TakeWhileFlow(updates, filter)
                val handler = StaleDataPredicate(current, null, 3)
                // The slots are emptied before the long-running collection starts; the values it
                // needs are already held by the handler and the mapper.
                secondArg = null
                firstArg = null
                label = 3
                if (collector is ThrowingCollector) throw collector.exception
                val mapper = DataMapCollector(3, collector)
                val tracker = Ref.BooleanRef()
                var outcome: Any? = updatesFlow.collect(MergedCollector(tracker, mapper, handler, 1), this)
                if (outcome !== suspended) outcome = Unit
                if (outcome === suspended) return suspended
                return Unit
            }

            // Entry point 7: submits an update to the DataStore's write actor and waits for its
            // result. The Update carries the captured transform, a CompletableDeferred, the
            // cache's current state and the caller scope's context. The branch returns whatever
            // the deferred completes with, rather than Unit.
            7 -> {
                val store = this.secondArg as DataStoreImpl
                val suspended = COROUTINE_SUSPENDED
                val state = label
                var outcome: Any? = null
                if (state != 0) {
                    if (state == 1) {
                        throwOnFailure(result)
                        outcome = result
                    } else {
                        error("call to 'resume' before 'invoke' with coroutine")
                    }
                } else {
                    throwOnFailure(result)
                    val scope = this.firstArg as CoroutineScope
                    val deferred = CompletableDeferred<Any?>()
                    val snapshot = store.inMemoryCache.currentState()
                    val request = Update(this.thirdArg as SuspendFunction1, deferred, snapshot, scope.coroutineContext)
                    val actor = store.writeActor
                    // trySend never suspends. A closed queue throws its close cause, or
                    // ClosedSendChannelException when it closed without one, and any other failure
                    // reaches the check error below.
                    val sendResult = actor.messageQueue.trySend(request)
                    if (sendResult is ChannelClosed) {
                        val cause = sendResult.cause
                        throw cause ?: ClosedSendChannelException("Channel was closed normally")
                    }
                    if (sendResult !is ChannelFailed) {
                        // Only a sender that finds the message count at 0 launches a consumer on
                        // the actor's scope; other senders just raise the count.
                        if (actor.remainingMessages.delegate.getAndIncrement() == 0) {
                            Builders.launch(actor.scope, null, null, ActorConsumer(actor, null, 27), 3)
                        }
                        label = 1
                        outcome = deferred.await(this)
                        if (outcome === suspended) outcome = suspended
                    } else {
                        error("Check failed.")
                    }
                }
                return outcome
            }

            // Entry point 8: sends the message list to the chat completions endpoint as a blocking
            // POST and turns the reply into a ChatResult. It has no suspension point, so label
            // holds the timeout instead of a state, and the whole request runs on the calling
            // thread within this one call.
            8 -> {
                val noReasoning = ""
                throwOnFailure(result)
                val baseClient = AppHttp.client
                // The builder copies each setting of the shared client, so the new client reuses
                // its dispatcher, connection pool and interceptors; only the call timeout is then
                // replaced.
                val builder = HttpClientBuilder()
                builder.dispatcher = baseClient.dispatcher
                builder.connectionPool = baseClient.connectionPool
                val interceptors = builder.interceptors
                interceptors.addAll(baseClient.interceptors)
                val networkInterceptors = builder.networkInterceptors
                networkInterceptors.addAll(baseClient.networkInterceptors)
                builder.eventListenerFactory = baseClient.eventListenerFactory
                builder.retryOnConnectionFailure = baseClient.retryOnConnectionFailure
                builder.authenticator = baseClient.authenticator
                builder.followRedirects = baseClient.followRedirects
                builder.followSslRedirects = baseClient.followSslRedirects
                builder.cookieJar = baseClient.cookieJar
                builder.cache = baseClient.cache
                builder.dns = baseClient.dns
                builder.proxy = baseClient.proxy
                builder.proxySelector = baseClient.proxySelector
                builder.proxyAuthenticator = baseClient.proxyAuthenticator
                builder.socketFactory = baseClient.socketFactory
                builder.sslSocketFactoryOrNull = baseClient.sslSocketFactoryOrNull
                builder.x509TrustManagerOrNull = baseClient.x509TrustManager
                builder.connectionSpecs = baseClient.connectionSpecs
                builder.protocols = baseClient.protocols
                builder.hostnameVerifier = baseClient.hostnameVerifier
                builder.certificatePinner = baseClient.certificatePinner
                builder.callTimeout = baseClient.callTimeoutMillis
                builder.connectTimeout = baseClient.connectTimeoutMillis
                builder.readTimeout = baseClient.readTimeoutMillis
                builder.writeTimeout = baseClient.writeTimeoutMillis
                val timeoutSeconds = label.toLong()
                // checkDuration turns seconds into milliseconds and rejects negative values. For
                // example, a label of 60 gives a call timeout of 60000 ms, which bounds the whole
                // call; a label of 0 gives 0, which OkHttp treats as no timeout.
                builder.callTimeout = checkDuration("timeout", timeoutSeconds, TimeUnit.SECONDS)
                val client = HttpClient(builder)
                val messages = this.firstArg as List<*>
                val requestMessages = ArrayList<ChatMessage>(messages.size)
                // Only role and content are copied into each request message; any other
                // ChatMessage property takes its default in the copy.
                for (item in messages) {
                    val chatMessage = item as ChatMessage
                    requestMessages.add(ChatMessage(role = chatMessage.role, content = chatMessage.content))
                }
                val body = ChatRequestBody(this.secondArg as String, requestMessages)
                val json = AppJson.json
                val payload = json.encodeToString(ChatRequestBody.Companion.serializer(), body)
                val requestBuilder = RequestBuilder(3)
                requestBuilder.url("https://api.deepseek.com/chat/completions")
                // The key from thirdArg is sent as a bearer token. A null key, like a null model
                // above, fails its String cast before any network work.
                requestBuilder.header("Authorization", "Bearer " + (this.thirdArg as String))
                requestBuilder.header("Accept", "application/json")
                requestBuilder.header("Content-Type", "application/json")
                var mediaType: ParsedMediaType? = MediaTypes.get("application/json")
                var charset: Charset = Charsets.UTF_8
                // If the media type declares no charset, the body is encoded with the default
                // charset, UTF-8, and the type is re-parsed with utf-8 appended. If that parse
                // throws, the media type becomes null and the body is sent untyped.
                val declaredCharset = mediaType!!.charset(null)
                if (declaredCharset == null) {
                    val withCharset = "$mediaType; charset=utf-8"
                    mediaType = null
                    try {
                        mediaType = MediaTypes.get(withCharset)
                    } catch (ignored: IllegalArgumentException) {
                    }
                } else {
                    charset = declaredCharset
                }
                val bytes = payload.toByteArray(charset)
                val length = bytes.size
                checkOffsetAndCount(bytes.size.toLong(), 0L, length.toLong())
                requestBuilder.method("POST", ByteArrayRequestBody(mediaType, length, bytes, 6))
                val request = requestBuilder.build()
                try {
                    // execute blocks the calling thread until the response arrives or the call
                    // timeout expires.
                    val response = RealCall(client, request).execute()
                    val chatResult: ChatResult
                    try {
                        val responseBody = response.body
                        // A missing body counts as empty text, which then fails JSON decoding on a
                        // 200 response.
                        val text: String = if (responseBody != null) responseBody.string() else ""
                        val code = response.code
                        // Status 401 gets a fixed message. Any other non-200 status reports the
                        // code and the body text, for example HTTP 500 followed by the server's
                        // reply.
                        if (code != 200) {
                            if (code != 401) {
                                throw Exception("HTTP " + response.code + ": " + text)
                            }
                            throw Exception("密钥无效")
                        }
                        val format = AppJson.json
                        val chatResponse = format.decodeFromString(ChatResponse.Companion.serializer(), text)
                        // Only the first choice is used. No choices, or a choice without a
                        // message, gives a ChatResult with two empty strings; a missing
                        // reasoning_content becomes the empty string.
                        val choice = chatResponse.choices.firstOrNull()
                        var message: ChatMessage? = null
                        var found: Any? = null
                        if (choice != null) {
                            message = choice.message
                            found = message
                        }
                        chatResult = if (found != null) {
                            ChatResult(message!!.content, message.reasoning_content ?: noReasoning)
                        } else {
                            ChatResult("", "")
                        }
                    } catch (e: Throwable) {
                        // On any failure while reading, the response is closed with the exception
                        // passed along before it propagates; on success it is closed just before
                        // returning.
                        AppHelpers.closeFinally(response, e)
                        throw e
                    }
                    response.close()
                    return chatResult
                } catch (e: IOException) {
                    throw Exception("对话失败：用户未联网")
                }
            }

            // Entry point 9: marks the scrollable state as scrolling while the captured block runs
            // on the ScrollScope passed to create. The flag is set to true before the block and
            // back to false on every exit: normal return, a throw from the block, or a failed
            // resume at label 1. Entry 10 builds this lambda as the body it runs under the scroll
            // mutex.
            9 -> {
                val pressed = (this.secondArg as DefaultScrollableState).isScrollingState
                val suspended = COROUTINE_SUSPENDED
                val state = label
                if (state == 0) {
                    throwOnFailure(result)
                    val scope = this.firstArg as ScrollScope
                    pressed.value = true
                    try {
                        val block = this.thirdArg as SuspendFunction1
                        label = 1
                        if (block.invoke(scope, this) === suspended) return suspended
                    } catch (e: Throwable) {
                        pressed.value = false
                        throw e
                    }
                } else {
                    if (state != 1) {
                        error("call to 'resume' before 'invoke' with coroutine")
                    }
                    try {
                        throwOnFailure(result)
                    } catch (e: Throwable) {
                        pressed.value = false
                        throw e
                    }
                }
                pressed.value = false
                return Unit
            }

            // Entry point 10: performs a scroll with the captured MutatePriority. It wraps an
            // entry-9 lambda, built from the same state and block, in a MutateWithBody with the
            // state's scroll mutex and scroll scope, and runs it inside coroutineScope. The branch
            // therefore ends only when that body and its children finish.
            10 -> {
                val suspended = COROUTINE_SUSPENDED
                val state = label
                if (state == 0) {
                    throwOnFailure(result)
                    val owner = this.firstArg as DefaultScrollableState
                    val holder = owner.scrollMutex
                    val source = owner.scrollScope
                    val key = this.secondArg as MutatePriority
                    val inner = ChatSuspendLambda(owner, this.thirdArg as SuspendFunction1, null, 9)
                    label = 1
                    if (ScopeBuilders.coroutineScope(
                            MutateWithBody(key, holder, inner, source, null),
                            this
                        ) !== suspended
                    ) return Unit
                    return suspended
                }
                if (state != 1) {
                    error("call to 'resume' before 'invoke' with coroutine")
                }
                throwOnFailure(result)
                return Unit
            }

            // Entry point 11: hands the captured suspend function a collector built from the
            // DragScope passed to create and the draggable node, and finishes when that function
            // returns.
            11 -> {
                val suspended = COROUTINE_SUSPENDED
                val state = label
                if (state == 0) {
                    throwOnFailure(result)
                    val scope = this.firstArg as DragScope
                    val flow = this.secondArg as SuspendFunction1
                    val owner = this.thirdArg as DraggableNode
                    val collector = MergedFunction1(scope, 7, owner)
                    label = 1
                    if (flow.invoke(collector, this) === suspended) return suspended
                    return Unit
                }
                if (state != 1) {
                    error("call to 'resume' before 'invoke' with coroutine")
                }
                throwOnFailure(result)
                return Unit
            }

            // Entry point 12: reports the end of a drag to the node's onDragStopped callback with
            // the velocity along the node's orientation. Example: velocity (3, 4) on a vertical
            // node with reverseDirection becomes (-3, -4) after scaling, and -4 is passed.
            12 -> {
                val owner = this.secondArg as DraggableNode
                val suspended = COROUTINE_SUSPENDED
                val state = label
                if (state == 0) {
                    throwOnFailure(result)
                    val scope = this.firstArg as CoroutineScope
                    val dispatch = owner.onDragStopped
                    val offset = Velocity.times(
                        (this.thirdArg as DragStopped).velocity,
                        if (owner.reverseDirection) -1.0f else 1.0f
                    )
                    val orientation = owner.orientation
                    val distance = if (orientation == Orientation.Vertical) Velocity.y(offset) else Velocity.x(offset)
                    label = 1
                    if (dispatch.invoke(scope, distance, this) === suspended) return suspended
                    return Unit
                }
                if (state != 1) {
                    error("call to 'resume' before 'invoke' with coroutine")
                }
                throwOnFailure(result)
                return Unit
            }

            // Entry point 13: same logic as runOnDispatcher, but all three inputs are captured.
            // The context comes from firstArg, the flow from secondArg and the producer from
            // thirdArg, and variant 0 of the collector and block is used.
            13 -> {
                val producer = this.thirdArg as ProduceStateScope
                val upstream = this.secondArg as BridgedFlow
                val context = this.firstArg as CoroutineContext
                val suspended = COROUTINE_SUSPENDED
                val state = label
                if (state == 0) {
                    throwOnFailure(result)
                    if (context == EmptyCoroutineContext) {
                        val collector = ProduceStateCollector(producer, 0)
                        label = 1
                        if (upstream.collect(collector, this) !== suspended) return Unit
                        return suspended
                    }
                    val block = CollectBlock(upstream, producer, null, 0)
                    label = 2
                    if (Builders.withContext(context, block, this) !== suspended) return Unit
                    return suspended
                }
                if (state != 1 && state != 2) {
                    error("call to 'resume' before 'invoke' with coroutine")
                }
                throwOnFailure(result)
                return Unit
            }

            // Entry point 14: the same emit-then-dispose sequence as entry point 0, with a
            // different interaction type in secondArg.
            14 -> {
                val suspended = COROUTINE_SUSPENDED
                val state = label
                if (state == 0) {
                    throwOnFailure(result)
                    val target = this.firstArg as MutableInteractionSource
                    val argument = this.secondArg as nm0
                    label = 1
                    if (target.emit(argument, this) === suspended) return suspended
                    val callback = this.thirdArg as DisposableHandle?
                    callback?.dispose()
                    return Unit
                }
                if (state != 1) {
                    error("call to 'resume' before 'invoke' with coroutine")
                }
                throwOnFailure(result)
                val callback = this.thirdArg as DisposableHandle?
                callback?.dispose()
                return Unit
            }

            // Entry point 15: drains the captured channel and, after each received item, advances
            // the global snapshot if the current one has pending changes. The channel and iterator
            // sit in firstArg and secondArg across each hasNext suspension. A channel that ends
            // normally is cancelled with no cause. On any failure the channel is cancelled with
            // that failure, or with a CancellationException whose cause is the failure, and the
            // failure is rethrown.
            15 -> {
                val suspended = COROUTINE_SUSPENDED
                val state = label
                val channel: BridgedReceiveChannel
                lateinit var iterator: BridgedChannelIterator
                var hasNext: Any? = null
                var failure: Throwable? = null
                if (state != 0) {
                    if (state != 1) {
                        error("call to 'resume' before 'invoke' with coroutine")
                    }
                    iterator = this.secondArg as BridgedChannelIterator
                    channel = this.firstArg as BridgedReceiveChannel
                    try {
                        throwOnFailure(result)
                        hasNext = result
                    } catch (e: Throwable) {
                        failure = e
                    }
                } else {
                    throwOnFailure(result)
                    val source = this.thirdArg as BridgedChannel
                    channel = source
                    try {
                        iterator = BridgedChannelIterator(source)
                        firstArg = channel
                        secondArg = iterator
                        label = 1
                        hasNext = iterator.hasNext(this)
                        if (hasNext === suspended) return suspended
                    } catch (e: Throwable) {
                        failure = e
                    }
                }
                if (failure == null) {
                    try {
                        // Each received item clears the flag in GlobalSnapshotManager.b; Snapshot.c runs only when the
                        // pending check done under the lock is true.
                        while (hasNext as Boolean) {
                            val item = iterator.next() as Unit
                            GlobalSnapshotManager.sent.set(false)
                            // The pending check runs under the snapshot lock, while
                            // advanceGlobalSnapshot is called after the lock is released.
                            val pending = synchronized(Snapshot.lock) {
                                val current = Snapshot.currentGlobalSnapshot.value
                                current != null && current.hasPendingChanges()
                            }
                            if (pending) Snapshot.advanceGlobalSnapshot()
                            firstArg = channel
                            secondArg = iterator
                            label = 1
                            hasNext = iterator.hasNext(this)
                            if (hasNext === suspended) return suspended
                        }
                    } catch (e: Throwable) {
                        failure = e
                    }
                }
                if (failure == null) {
                    channel.cancel(null)
                    return Unit
                }
                var cancellation: CancellationException? = null
                if (failure is CancellationException) {
                    cancellation = failure
                }
                if (cancellation == null) {
                    cancellation = CancellationException("Channel was consumed, consumer had failed")
                    cancellation.initCause(failure)
                }
                channel.cancel(cancellation)
                throw failure
            }

            // Entry point 16: seeks the transition toward the second-to-last back stack entry by
            // the back event's progress. The list needs at least two entries: with three, index 1
            // is used; with one, the index is -1 and get throws.
            16 -> {
                val pages = this.secondArg as State
                val suspended = COROUTINE_SUSPENDED
                val state = label
                if (state == 0) {
                    throwOnFailure(result)
                    val previous = (pages.value as List<*>).get((pages.value as List<*>).size - 2) as BackStackEntry
                    val target = this.firstArg as SeekableTransitionState
                    val progress = (this.thirdArg as BackEvent).progress()
                    label = 1
                    if (target.seekTo(progress, previous, this) === suspended) return suspended
                    return Unit
                }
                if (state != 1) {
                    error("call to 'resume' before 'invoke' with coroutine")
                }
                throwOnFailure(result)
                return Unit
            }

            // Entry point 17: gives the captured block a flow over the back instance's channel,
            // wrapped with a completion action that receives the tracker. After the block returns,
            // the tracker must be true; otherwise the branch fails with the message that the
            // progress flow must be collected. The tracker lives in firstArg across the block's
            // suspension.
            17 -> {
                val suspended = COROUTINE_SUSPENDED
                val state = label
                val tracker: Ref.BooleanRef
                if (state == 0) {
                    throwOnFailure(result)
                    tracker = Ref.BooleanRef()
                    val block = this.secondArg as SuspendFunction1
                    val channel = (this.thirdArg as OnBackInstance).channel
                    val source = ChannelAsFlow(channel, true)
                    val onEach = CompletedFlagAction(tracker, null, 1)
                    val progressFlow = OnCompletionFlow(source, onEach)
                    firstArg = tracker
                    label = 1
                    if (block.invoke(progressFlow, this) === suspended) return suspended
                } else {
                    if (state != 1) {
                        error("call to 'resume' before 'invoke' with coroutine")
                    }
                    tracker = this.firstArg as Ref.BooleanRef
                    throwOnFailure(result)
                }
                if (tracker.element) return Unit
                error("You must collect the progress flow")
            }

            18 -> {
                val suspended = COROUTINE_SUSPENDED
                val state = label
                if (state == 0) {
                    throwOnFailure(result)
                    val scope = this.firstArg as CoroutineScope
                    val handler = this.secondArg as xl1
                    val argument = this.thirdArg as ac
                    label = 1
                    handler.c(scope, argument, this)
                    return suspended
                }
                if (state != 1) {
                    error("call to 'resume' before 'invoke' with coroutine")
                }
                throwOnFailure(result)
                return Unit
            }

            // Entry point 19: works like entry point 11, but the collector is built from the
            // NestedScrollScope passed to create and the ScrollingLogic.
            19 -> {
                val suspended = COROUTINE_SUSPENDED
                val state = label
                if (state == 0) {
                    throwOnFailure(result)
                    val scope = this.firstArg as NestedScrollScope
                    val flow = this.secondArg as SuspendFunction1
                    val owner = this.thirdArg as ScrollingLogic
                    val collector = MergedFunction1(scope, 15, owner)
                    label = 1
                    if (flow.invoke(collector, this) === suspended) return suspended
                    return Unit
                }
                if (state != 1) {
                    error("call to 'resume' before 'invoke' with coroutine")
                }
                throwOnFailure(result)
                return Unit
            }

            // Entry point 20: records the outer ScrollScope on the ScrollingLogic, then runs the
            // captured block on the logic's nested scroll scope, so the assignment is in place for
            // the whole block.
            20 -> {
                val suspended = COROUTINE_SUSPENDED
                val state = label
                if (state == 0) {
                    throwOnFailure(result)
                    val scope = this.firstArg as ScrollScope
                    val owner = this.secondArg as ScrollingLogic
                    owner.outerStateScope = scope
                    val block = this.thirdArg as SuspendFunction1
                    val target = owner.nestedScrollScope
                    label = 1
                    if (block.invoke(target, this) === suspended) return suspended
                    return Unit
                }
                if (state != 1) {
                    error("call to 'resume' before 'invoke' with coroutine")
                }
                throwOnFailure(result)
                return Unit
            }

            // Entry point 21: builds a snapshot flow from a reader over the captured source and
            // collects it with a collector holding the captured handler and the scope passed to
            // create.
            21 -> {
                val suspended = COROUTINE_SUSPENDED
                val state = label
                if (state == 0) {
                    throwOnFailure(result)
                    val scope = this.firstArg as CoroutineScope
                    val source = this.secondArg as vz1
                    val reader = gt1(source, 1)
                    val flowBlock = SnapshotFlowBody(reader, null)
                    val flow = SafeFlow(flowBlock)
                    val collector = ScopedCollector(this.thirdArg as kc, 5, scope)
                    label = 1
                    if (flow.collect(collector, this) === suspended) return suspended
                    return Unit
                }
                if (state != 1) {
                    error("call to 'resume' before 'invoke' with coroutine")
                }
                throwOnFailure(result)
                return Unit
            }

            // Entry points 22 to 24 keep their bodies in separate methods, which receive the
            // resume result exactly as the inline branches do.
            22 -> return this.runOnDispatcher(result)
            23 -> return this.collectAndEmit(result)
            24 -> return this.runWithHandler(result)
            else -> {
                // Final branch, reached for entry point 25 and any other unlisted value. It
                // recalculates the transition's total duration while the observer tracks reads.
                // Then, holding the composition continuation mutex, it sets the composed target to
                // the current target, resumes any waiting composition continuation with that
                // target and clears it.
                var owner = this.thirdArg as TransitionState
                val suspended = COROUTINE_SUSPENDED
                val state = label
                val lock: BridgedMutex
                if (state == 0) {
                    throwOnFailure(result)
                    val target = owner as SeekableTransitionState
                    SeekableTransitionStates.observer.value.observeReads(target, SeekableTransitionStates.totalDurationChanged, target.recalculateTotalDurationNanos)
                    lock = target.compositionContinuationMutex
                    firstArg = lock
                    secondArg = owner
                    label = 1
                    // The mutex and the owner are saved in firstArg and secondArg because the lock
                    // call may suspend and the code after it needs both.
                    if (lock.lock(this) === suspended) return suspended
                } else {
                    if (state != 1) {
                        error("call to 'resume' before 'invoke' with coroutine")
                    }
                    owner = this.secondArg as TransitionState
                    lock = this.firstArg as BridgedMutex
                    throwOnFailure(result)
                }
                try {
                    (owner as SeekableTransitionState).composedTargetState = (owner as SeekableTransitionState).targetState.value
                    // The waiting continuation is resumed once and then cleared, so a later run
                    // finds none to resume.
                    val waiting = (owner as SeekableTransitionState).compositionContinuation
                    if (waiting != null) {
                        waiting.resume((owner as SeekableTransitionState).targetState.value)
                    }
                    (owner as SeekableTransitionState).compositionContinuation = null
                } finally {
                    // The mutex is unlocked in finally, so an exception from resume or from the
                    // assignments still releases it.
                    lock.unlock(null)
                }
                return Unit
            }
        }
    }
}
